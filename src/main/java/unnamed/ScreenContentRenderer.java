package unnamed;

import com.caltarel.trafficlight.R;

import kotlin.Unit;

/**
 * Kind 0 draws an outlined card whose content is a kind 1 renderer. Kind 1 emits the three
 * navigation items. Both share one navigator.
 */
public final class ScreenContentRenderer implements ComposableLambda3 {
    public final int kind;
    public final AppNavigator navigator;

    public ScreenContentRenderer(AppNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        if (kind != 0) {
            // The body is skipped via skipToGroupEnd only when the changed bits under mask 17
            // equal exactly 16; any other value composes it.
            if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                OverviewRoute target = OverviewRoute.INSTANCE;
                String title = ResourceStrings.stringResource(R.string.overview, composer);
                AppNavigator currentNavigator = this.navigator;
                // Each item gets the same navigator, a route singleton, a localised title and a
                // drawable.
                NavigationItems.item(currentNavigator, target, title, R.drawable.overview, composer, 48);
                PlansRoute target2 = PlansRoute.INSTANCE;
                String title2 = ResourceStrings.stringResource(R.string.plans, composer);
                int drawableResId = R.drawable.sim_card;
                NavigationItems.item(currentNavigator, target2, title2, drawableResId, composer, 48);
                HistoryKey target3 = HistoryKey.INSTANCE;
                String title3 = ResourceStrings.stringResource(R.string.history, composer);
                int drawableResId2 = R.drawable.history;
                NavigationItems.item(currentNavigator, target3, title3, drawableResId2, composer, 48);
            } else {
                composer.skipToGroupEnd();
            }
        } else {
            if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                CompositionLocal themeLocal = ContentLocals.ConfigLocal;
                // The border uses onSurface at 38% alpha, 1.5 wide, in the theme's card shape.
                long onSurfaceWith38Percent = Color.withAlpha(0.38F, ((ThemeValues) composer.consume(themeLocal)).colors.onSurface);
                RoundedCornerShape shape = ((ThemeValues) composer.consume(themeLocal)).shapes.cardShape;
                SolidColor brush = new SolidColor(onSurfaceWith38Percent);
                BorderStroke border = new BorderStroke(1.5F, brush, shape);
                ContentColors contentColors = ColorDefaultsProvider.defaultColors(composer);
                long primary = ((ThemeValues) composer.consume(themeLocal)).colors.primary;
                long contentColor = contentColors.contentColor;
                long disabledContainerColor = contentColors.disabledContainerColor;
                long disabledContentColor = contentColors.disabledContentColor;
                // 16L marks an unspecified color, so the default container color is used
                long containerColor = primary == 16L ? contentColors.containerColor : primary;
                CardKt.OutlinedCard(border,
                        new ContentColors(containerColor, contentColor, disabledContainerColor, disabledContentColor),
                        null, null,
                        ComposableLambdaKt.composableLambda(-1423266350, new ScreenContentRenderer(this.navigator, 1), composer),
                        composer, 6);
            } else {
                composer.skipToGroupEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
