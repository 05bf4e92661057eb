// Stand-in for Navigation3's NavKey: what a route is.
package unnamed;

public interface NavKey {
}
