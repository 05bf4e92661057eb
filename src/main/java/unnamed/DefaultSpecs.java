/*
 * Holds two shared StaticLocal instances, each created around its own default spec singleton.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final StaticLocal firstSpec = new StaticLocal(FirstSpecDefault.INSTANCE);

    public static final StaticLocal secondSpec = new StaticLocal(SecondSpecDefault.INSTANCE);
}
