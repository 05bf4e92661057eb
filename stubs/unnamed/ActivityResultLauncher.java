// Stand-in for activity-compose's ActivityResultLauncher: launch(input) starts the request.
package unnamed;

public abstract class ActivityResultLauncher {
    public abstract void launch(Object input);
}
