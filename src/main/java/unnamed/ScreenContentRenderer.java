/*
 * A composable three-argument lambda that draws one of two pieces of screen content, depending on
 * kind. With kind zero it draws an outlined card in the theme's colours. The card's content is a
 * second instance of this class with kind one, which shares the same navigator and adds navigation
 * items for overview, plans and history. Each branch calls skipToGroupEnd instead when
 * shouldExecute returns false.
 */
package unnamed;

import com.caltarel.trafficlight.R;

import kotlin.Unit;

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
        // The changed bitmask feeds shouldExecute. For i = 16, (i & 17) is 16, so the second
        // argument is false. For i = 0 or i = 17 it is true.
        int i = (Integer) changedArg;
        if (kind != 0) {
            if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                OverviewRoute overviewRoute = OverviewRoute.INSTANCE;
                String overviewTitle = ResourceStrings.stringResource(R.string.overview, composer);
                // Each item gets the shared navigator, its route singleton, a localized title and
                // an icon resource. The same constant 48 is passed as the changed value to all
                // three calls.
                NavigationItems.item(navigator, overviewRoute, overviewTitle, R.drawable.overview, composer, 48);
                PlansRoute plansRoute = PlansRoute.INSTANCE;
                String plansTitle = ResourceStrings.stringResource(R.string.plans, composer);
                NavigationItems.item(navigator, plansRoute, plansTitle, R.drawable.sim_card, composer, 48);
                HistoryKey historyRoute = HistoryKey.INSTANCE;
                String historyTitle = ResourceStrings.stringResource(R.string.history, composer);
                NavigationItems.item(navigator, historyRoute, historyTitle, R.drawable.history, composer, 48);
            } else {
                composer.skipToGroupEnd();
            }
        } else {
            if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
                CompositionLocal themeLocal = ContentLocals.ConfigLocal;
                // The border colour is the theme's onSurface colour at 0.38 alpha. The shape read
                // from the theme's card shape is also passed into the border stroke.
                long onSurfaceWith38Percent = Color.withAlpha(0.38F, ((ThemeValues) composer.consume(themeLocal)).colors.onSurface);
                RoundedCornerShape shape = ((ThemeValues) composer.consume(themeLocal)).shapes.cardShape;
                SolidColor brush = new SolidColor(onSurfaceWith38Percent);
                BorderStroke border = new BorderStroke(1.5F, brush, shape);
                // Only the container colour can change. The content colour and both disabled
                // colours are copied unchanged from the defaults.
                ContentColors contentColors = ColorDefaultsProvider.defaultColors(composer);
                long primary = ((ThemeValues) composer.consume(themeLocal)).colors.primary;
                long contentColor = contentColors.contentColor;
                long disabledContainerColor = contentColors.disabledContainerColor;
                long disabledContentColor = contentColors.disabledContentColor;
                // An unspecified color means the default container color is used
                long containerColor = primary == Color.UNSPECIFIED ? contentColors.containerColor : primary;
                // The nested renderer with kind 1 reuses this navigator, so the card's items
                // navigate through the same AppNavigator as this instance.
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
