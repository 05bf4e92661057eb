/*
 * Groups many unrelated two-argument functions behind one class, with the kind fixed at
 * construction choosing the branch. Some branches are dependency-injection factories that resolve
 * collaborators from a Scope and its ParametersHolder. Others run Compose content with normalized
 * change flags, or build insets and content transitions. Still others are reducers that merge
 * AppUsage values, count nodes or split them, and the rest cover IntSelector accessors, a
 * list-equality check, a snapshot-state saver and database converter error messages. A caller that
 * passes the wrong argument types for a kind gets a ClassCastException from the casts.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;

public final class SwitchFunction2 implements Function2 {
  /**
   * Selects the branch: 0 to 28 each have their own case, and any other value, negative ones
   * included, takes the default branch.
   */
  public final int kind;

  public SwitchFunction2(final int kind) {
    super();
    this.kind = kind;
  }

  @Override
  public final Object invoke(final Object a, final Object b) {
    switch (kind) {
      case 0: {
        final Scope scope = (Scope) a;
        // Resolves the UsageRepository from the scope with a null qualifier and wraps it in a
        // DataSource.
        return new DataSource((UsageRepository) scope.get(Reflection.getOrCreateKotlinClass(UsageRepository.class), null));
      }
      case 1: {
        final Composer composer = (Composer) a;
        // The group opened with this key is closed by composer.end(false) before the value is
        // returned, which keeps start and end paired.
        composer.startReplaceGroup(-511854661);
        final InsetsSource insets = InsetsAccess.current(composer).systemBars;
        // Wraps the system-bar insets in LimitedInsets together with the constant 48.
        final LimitedInsets limited = new LimitedInsets(insets, 48);
        composer.end(false);
        return limited;
      }
      case 2:
        // Kinds 2, 13 to 16 and 22 to 24 take the composer in a and run fixed content, returning
        // Unit; b is not read.
        OverlayFrame.Content(ComposableLambdaKt.updateChangedFlags(1), ((Composer) a));
        return Unit.INSTANCE;
      case 3: {
        // The enter transition combines a slide, a scale-in from 0.7 and a tween fade-in; the exit
        // transition is a slide only.
        final EnterTransition enter = Transitions.slideIn(new SlideOffsetLambda(15))
            .plus(Transitions.scaleIn(null, 0.7F, 5))
            .plus(Transitions.fadeIn(AnimationSpecs.tween(0, 7, null), 2));
        final ExitTransition exit = Transitions.slideOut(new ExitOffsetLambda(21));
        return new ContentTransform(enter, exit);
      }
      case 4: {
        final Scope scope = (Scope) a;
        final FeatureRepository features = (FeatureRepository) scope.get(Reflection.getOrCreateKotlinClass(FeatureRepository.class), null);
        // load() is called before the current enabledFlow value is read. true selects EnabledMode
        // and false selects DisabledMode, and a null value fails on the unboxing.
        features.load();
        final ModeProvider mode = ((Boolean) features.settings.enabledFlow.getValue()).booleanValue() ? EnabledMode.INSTANCE : DisabledMode.INSTANCE;
        return new ModeViewModel(mode);
      }
      case 5: {
        final AppUsage usage = (AppUsage) a;
        final AppUsage other = (AppUsage) b;
        // Combines the first and second fields of usage and other with + and returns AppUsage.copy
        // of usage with the results. Kinds 6 and 7 run the same body.
        return AppUsage.copy(usage, usage.first + other.first, usage.second + other.second);
      }
      case 6: {
        final AppUsage usage = (AppUsage) a;
        final AppUsage other = (AppUsage) b;
        return AppUsage.copy(usage, usage.first + other.first, usage.second + other.second);
      }
      case 7: {
        final AppUsage usage = (AppUsage) a;
        final AppUsage other = (AppUsage) b;
        return AppUsage.copy(usage, usage.first + other.first, usage.second + other.second);
      }
      case 8: {
        final int count = (Integer) a;
        // Counting step: a is the running total. For example, a total of 2 with a CountedNode in b
        // gives 3, while any other b leaves the total at 2.
        return b instanceof CountedNode ? count + 1 : count;
      }
      case 9: {
        // pinned, local and scoped nodes go to the first set, all others to the second
        final Split split = (Split) a;
        final Node node = (Node) b;
        if (!(node instanceof PinnedNode) && !(node instanceof LocalNode) && !(node instanceof ScopedNode)) {
          return new Split(split.first, split.second.plus(node));
        }
        return new Split(split.first.plus(node), split.second);
      }
      case 10: {
        final Scope scope = (Scope) a;
        // Both collaborators are resolved from the scope without a qualifier.
        return new NetworkMonitor((PreferencesStore) scope.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null),
            (ConnectivityManager) scope.get(Reflection.getOrCreateKotlinClass(ConnectivityManager.class), null));
      }
      case 11: {
        final Scope scope = (Scope) a;
        final ParametersHolder params = (ParametersHolder) b;
        // The parameter order is fixed: index 0 must be the CoroutineScope and index 1 the integer id.
        final CoroutineScope appScope = (CoroutineScope) params.elementAt(0, Reflection.getOrCreateKotlinClass(CoroutineScope.class));
        final int id = ((Number) params.elementAt(1, Reflection.getOrCreateKotlinClass(Integer.class))).intValue();
        // The Android Context comes from the scope through ScopeContexts; every other collaborator
        // is resolved with scope.get.
        final Context context = ScopeContexts.androidContext(scope);
        final UsageRepository repository = (UsageRepository) scope.get(Reflection.getOrCreateKotlinClass(UsageRepository.class), null);
        final NotificationManager notificationManager = (NotificationManager) scope.get(Reflection.getOrCreateKotlinClass(NotificationManager.class), null);
        final ConnectivityManager connectivityManager = (ConnectivityManager) scope.get(Reflection.getOrCreateKotlinClass(ConnectivityManager.class), null);
        final PreferencesStore preferences = (PreferencesStore) scope.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null);
        final NetworkMonitor networkMonitor = (NetworkMonitor) scope.get(Reflection.getOrCreateKotlinClass(NetworkMonitor.class), null);
        return new UsageNotifier(appScope, context, notificationManager, id, repository, connectivityManager, preferences, networkMonitor);
      }
      case 12: {
        final Scope scope = (Scope) a;
        final ParametersHolder params = (ParametersHolder) b;
        final CoroutineScope appScope = (CoroutineScope) params.elementAt(0, Reflection.getOrCreateKotlinClass(CoroutineScope.class));
        final int id = ((Number) params.elementAt(1, Reflection.getOrCreateKotlinClass(Integer.class))).intValue();
        // Kind 12 reads a third parameter, the Threshold at index 2, on top of the CoroutineScope
        // at index 0 and the id at index 1 used in kind 11.
        final Threshold threshold = (Threshold) params.elementAt(2, Reflection.getOrCreateKotlinClass(Threshold.class));
        final Context context = ScopeContexts.androidContext(scope);
        final UsageRepository repository = (UsageRepository) scope.get(Reflection.getOrCreateKotlinClass(UsageRepository.class), null);
        final NotificationManager notificationManager = (NotificationManager) scope.get(Reflection.getOrCreateKotlinClass(NotificationManager.class), null);
        final PreferencesStore preferences = (PreferencesStore) scope.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null);
        return new AlertNotifier(appScope, context, notificationManager, id, threshold, repository, preferences);
      }
      case 13:
        ScreenPreviews.SummaryPreview(ComposableLambdaKt.updateChangedFlags(1), ((Composer) a));
        return Unit.INSTANCE;
      case 14:
        ScreenPreviews.ListPreview(ComposableLambdaKt.updateChangedFlags(1), ((Composer) a));
        return Unit.INSTANCE;
      case 15:
        ScreenPreviews.EmptyPreview(ComposableLambdaKt.updateChangedFlags(1), ((Composer) a));
        return Unit.INSTANCE;
      case 16:
        ScreenPreviews.DetailPreview(ComposableLambdaKt.updateChangedFlags(1), ((Composer) a));
        return Unit.INSTANCE;
      case 17:
        // Kinds 17 to 20 each call one IntSelector method with the integer b and return its
        // result.
        return ((IntSelector) a).minimum((Integer) b);
      case 18:
        return ((IntSelector) a).maximum((Integer) b);
      case 19:
        return ((IntSelector) a).step((Integer) b);
      case 20:
        return ((IntSelector) a).clamp((Integer) b);
      case 21: {
        // Returns the start and end int values of the IntBounds in b as a two-element list, start
        // first; a is not read.
        final Integer[] values = new Integer[2];
        final IntBounds bounds = (IntBounds) b;
        values[0] = bounds.start.getIntValue();
        values[1] = bounds.end.getIntValue();
        return CollectionsKt.listOf(values);
      }
      case 22:
        // Unlike the other content calls, this one passes 7 to updateChangedFlags.
        AboutScreens.AboutContent(ComposableLambdaKt.updateChangedFlags(7), ((Composer) a));
        return Unit.INSTANCE;
      case 23:
        AboutScreens.LicensesContent(ComposableLambdaKt.updateChangedFlags(1), ((Composer) a));
        return Unit.INSTANCE;
      case 24:
        AboutScreens.VersionContent(ComposableLambdaKt.updateChangedFlags(1), ((Composer) a));
        return Unit.INSTANCE;
      case 25: {
        // equal when both lists match entry by entry in bucket id and both colors
        final List list = (List) a;
        final List other = (List) b;
        boolean same = false;
        // Lists of different sizes are unequal without any entry being compared.
        if (list.size() == other.size()) {
          final IntRange indices = CollectionsKt.getIndices(list);
          // When the index range is empty, the loop is skipped, so two empty lists count as equal.
          if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
            final Iterator iterator = indices.iterator();
            while (true) {
              final IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
              if (!rangeIterator.hasNext) {
                break;
              }
              final int index = rangeIterator.nextInt();
              final BucketEntry first = (BucketEntry) list.get(index);
              final BucketEntry second = (BucketEntry) other.get(index);
              final Bucket firstBucket = first.bucket;
              final BucketColors firstColors = first.colors;
              final int firstId = firstBucket.id;
              final Bucket secondBucket = second.bucket;
              final BucketColors secondColors = second.colors;
              // Colors are compared through the string form of ColorValue; the first mismatch in
              // id or in either color ends the check.
              if (firstId != secondBucket.id || !new ColorValue(firstColors.primary).toString().equals(new ColorValue(secondColors.primary).toString())
                  || !new ColorValue(firstColors.secondary).toString().equals(new ColorValue(secondColors.secondary).toString())) {
                // same is still false at this point.
                return same;
              }
            }
          }
          same = true;
        }
        return same;
      }
      case 26: {
        final SaverScope scope = (SaverScope) a;
        final SaveableState state = (SaveableState) b;
        StateHolder saved = null;
        // Only a SnapshotState can be saved; any other SaveableState goes to Preconditions.fail
        // with a message explaining that a custom Saver is needed.
        if (state instanceof SnapshotState) {
          final SnapshotState snapshotState = (SnapshotState) state;
          final Object value = snapshotState.getValue();
          final Object savedValue = ((Function2) Savers.autoSaver.save).invoke(scope, value);
          // If autoSaver yields null, null is returned. Otherwise the saved value is wrapped in a
          // StateHolder that keeps the state's mutation policy.
          if (savedValue != null) {
            final MutationPolicy policy = snapshotState.getPolicy();
            saved = new StateHolder(savedValue, policy);
          }
        } else {
          Preconditions.fail("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
        }
        return saved;
      }
      case 27:
        // a is the converter class and b the type that needs it; both are named in the message by
        // their qualified names.
        return Strings.concat5("A required DAO return type converter (", ((KClass) a).getQualifiedName(), ") for ", ((KClass) b).getQualifiedName(),
            " is missing in the database configuration.");
      case 28:
        return Strings.concat5("A required column type converter (", ((KClass) a).getQualifiedName(), ") for ", ((KClass) b).getQualifiedName(),
            " is missing in the database configuration.");
      default:
        ((NodeSetHolder) a).value = ((NodeSet) b);
        return Unit.INSTANCE;
    }
  }

  /**
   * The first int is not stored; only kind is kept.
   */
  public SwitchFunction2(final int ignored, final int kind) {
    super();
    this.kind = kind;
  }
}
