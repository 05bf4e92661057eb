// Stand-in for Material3's OutlinedCard: a vertical LinearLayout with the container colour, the
// border and the rounded shape, holding the content; and for Card(onClick): a clickable one.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import kotlin.jvm.functions.Function0;

public final class CardKt {
    public static void OutlinedCard(BorderStroke border, ContentColors colors, Object modifier, Object elevation, ComposableLambda3 content, Composer composer, int changed) {
        LinearLayout card = composer.push(new LinearLayout(composer.root.getContext()));
        card.setOrientation(LinearLayout.VERTICAL);
        float density = card.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.toArgb(colors.containerColor));
        background.setStroke(Math.round(border.width * density), Color.toArgb(border.brush.color));
        background.setCornerRadius(border.shape.radius * density);
        card.setBackground(background);
        // contentColor is never applied to the content, unlike Material3's OutlinedCard.
        content.invoke(null, composer, 0);
        composer.pop();
    }

    public static void Card(Function0 onClick, Modifier modifier, ComposableLambda3 content, Composer composer, int changed) {
        // No container colour or shape is drawn, unlike Material3's Card.
        LinearLayout card = composer.push(new LinearLayout(composer.root.getContext()));
        card.setOrientation(LinearLayout.VERTICAL);
        card.setOnClickListener(view -> onClick.invoke());
        content.invoke(null, composer, 0);
        composer.pop();
    }
}
