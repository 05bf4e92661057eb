// Stand-in for Compose's @Composable marker (no compiler plugin runs here: composables take the
// composer from currentComposer).
package androidx.compose.runtime

annotation class Composable
