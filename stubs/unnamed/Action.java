// Stand-in for activity-compose's ActivityResultLauncher: launch(input) starts the request.
package unnamed;

public abstract class Action {
    public abstract void launch(Object input);
}
