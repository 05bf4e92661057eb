/*
 * Widget configuration screen: it reads the widget id from the launching intent, sets a cancelled
 * result up front, and composes a list of data plans. WidgetContent is a composable in lowered
 * form: $dirty records which parameters changed, the body is skipped when none did, and otherwise
 * the DAO, usage reader, coroutine scope, plan flow and list content lambda are kept in remembered
 * slots, each rebuilt only when its keys change. The plan flow over the dataplan table is
 * collected into state and, with the other captured values, fed to WidgetContentLambda, which
 * becomes the content of CoroutineUtils.lazyColumn.
 */
package com.caltarel.trafficlight.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import org.koin.core.scope.Scope;

import unnamed.ComposableLambda;
import unnamed.ComponentActivity;
import unnamed.ComposeUtils;
import unnamed.Composer;
import unnamed.CompositionLocals;
import unnamed.ConfigureLambda;
import unnamed.PaddingValues;
import unnamed.ComposeSupport;
import unnamed.CoroutineUtils;
import unnamed.DataPlan;
import unnamed.DataPlanDao;
import unnamed.Defaults;
import unnamed.EmptyModifier;
import unnamed.EdgeToEdge;
import unnamed.KoinInjection;
import unnamed.NetworkUsageReader;
import unnamed.RestartLambda;
import unnamed.PlanQuery;
import unnamed.ScopeUpdateScope;
import unnamed.RoomKt;
import unnamed.ScopeProviders;
import unnamed.Sentinels;
import unnamed.SharedLambda;
import unnamed.SpacedArrangement;
import unnamed.StateCollectors;
import unnamed.State;
import unnamed.Modifier;
import unnamed.WidgetContentLambda;

public final class WidgetConfigureActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        Intent intent = getIntent();
        Bundle extras;
        int widgetId;
        if (intent != null && (extras = intent.getExtras()) != null) {
            // A missing intent, missing extras or a missing key all give INVALID_APPWIDGET_ID.
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        } else {
            widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        }
        // This Intent object is handed on to ConfigureLambda and to the list content.
        Intent resultValue = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // Default result if the user leaves without configuring the widget
        setResult(Activity.RESULT_CANCELED, resultValue);

        ComposeUtils.setContent(this, new ComposableLambda(761880158,
                true, new ConfigureLambda(this, widgetId, resultValue, 0)));
    }

    public final void WidgetContent(final int widgetId, final Intent resultValue, final PaddingValues scaffoldPadding, Composer _composer, final int $changed) {
        _composer.startRestartGroup(-304430827);
        // $changed holds a bit group per parameter: widgetId under mask 6, resultValue under 48,
        // scaffoldPadding under 384 and this under 3072. A group of zero means unknown, so the
        // composer is asked and the group is filled with the changed or same value, for example 4
        // or 2 for widgetId.
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= _composer.changed(widgetId) ? 4 : 2;
        }

        if (($changed & 48) == 0) {
            $dirty |= _composer.changedInstance(resultValue) ? 32 : 16;
        }

        if (($changed & 384) == 0) {
            $dirty |= _composer.changed(scaffoldPadding) ? 256 : 128;
        }

        if (($changed & 3072) == 0) {
            $dirty |= _composer.changedInstance(this) ? 2048 : 1024;
        }

        // 1170 is 2 + 16 + 128 + 1024, every group set to same with bit 0 clear, so the body runs
        // unless all four inputs are known unchanged; for example, $changed 0 with no change
        // yields $dirty 1170.
        if (_composer.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            // EMPTY marks a slot never written, so every remember block below computes on first
            // composition.
            Object empty = Sentinels.EMPTY;

            // Koin-injected dependencies, remembered per scope
            Scope daoScope = ScopeProviders.currentScope(_composer);
            // The bitwise | makes both changed calls run every time; each call reads a slot, and
            // slots must be visited in the same order on every composition.
            boolean daoInvalid = _composer.changed(null) | _composer.changed(daoScope);
            Object rememberedDao = _composer.rememberedValue();
            if (daoInvalid || rememberedDao == empty) {
                rememberedDao = KoinInjection.resolve(DataPlanDao.class, daoScope, null, _composer);
                _composer.updateRememberedValue(rememberedDao);
            }
            DataPlanDao dataPlanDao = (DataPlanDao) rememberedDao;

            Scope readerScope = ScopeProviders.currentScope(_composer);
            boolean readerInvalid = _composer.changed(null) | _composer.changed(readerScope);
            Object rememberedReader = _composer.rememberedValue();
            if (readerInvalid || rememberedReader == empty) {
                rememberedReader = KoinInjection.resolve(NetworkUsageReader.class, readerScope, null, _composer);
                _composer.updateRememberedValue(rememberedReader);
            }
            NetworkUsageReader usageReader = (NetworkUsageReader) rememberedReader;

            Context context = (Context) _composer.consume(CompositionLocals.LocalContext);

            Object rememberedScope = _composer.rememberedValue();
            // Remembered with no keys, so the same scope is kept while this group stays composed.
            if (rememberedScope == empty) {
                rememberedScope = ComposeSupport.rememberCoroutineScope(_composer);
                _composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;

            Object rememberedFlow = _composer.rememberedValue();
            if (rememberedFlow == empty) {
                // Created once with no keys, so it stays tied to the DAO from the first
                // composition; it runs PlanQuery again when the dataplan table is invalidated.
                rememberedFlow = RoomKt.createFlow(dataPlanDao.database, new String[]{"dataplan"},
                        new PlanQuery(dataPlanDao, null, 1));
                _composer.updateRememberedValue(rememberedFlow);
            }
            Flow plansFlow = (Flow) rememberedFlow;
            // Holds an empty list until the flow first emits.
            State plans = StateCollectors.collectAsState(plansFlow, CollectionsKt.emptyList(), _composer, 112);

            Modifier modifier = Defaults.paddingSymmetric(EmptyModifier.INSTANCE, 16f, 0f, 2);
            SpacedArrangement arrangement = new SpacedArrangement(8f, true, new SharedLambda(2));

            // ($dirty & 14) == 4 is true when widgetId changed. The lambda is rebuilt whenever
            // any value it captures changes.
            boolean contentInvalid = _composer.changed(plans) | _composer.changedInstance(this)
                    | (($dirty & 14) == 4) | _composer.changedInstance(coroutineScope)
                    | _composer.changedInstance(resultValue) | _composer.changedInstance(context)
                    | _composer.changedInstance(usageReader);
            Object content = _composer.rememberedValue();
            if (contentInvalid || content == empty) {
                // Reusing the stored lambda when no captured value changed hands lazyColumn the
                // same instance, so its content parameter counts as unchanged.
                WidgetContentLambda contentLambda = new WidgetContentLambda(plans, usageReader, this, widgetId,
                        coroutineScope, resultValue, context);
                _composer.updateRememberedValue(contentLambda);
                content = contentLambda;
            }

            // ($dirty & 0x380) passes the padding slot (bits 7 to 9) through to lazyColumn.
            CoroutineUtils.lazyColumn(
                    modifier,
                    null,
                    scaffoldPadding, arrangement,
                    null,
                    null,
                    false,
                    null,
                    (Function1) content,
                    _composer,
                    ($dirty & 0x380) | 0x6006,
                    0x1ea);
        } else {
            // Taken when nothing changed and skipping is allowed; the remembered slots stay as
            // they are.
            _composer.skipToGroupEnd();
        }

        // A null result means nothing in the body can invalidate this group, so no restart block
        // is set.
        ScopeUpdateScope scopeUpdate = _composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart lambda calls this method again with the original $changed, not $dirty.
            scopeUpdate.block = new RestartLambda(this, widgetId, resultValue, scaffoldPadding, $changed, 3);
        }
    }
}
