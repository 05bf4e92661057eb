// Stand-in for Compose's Alignment.Start (not kept by the stand-in's views).
package unnamed;

public final class NodeProps {
    public static final Object start = new Object();
}
