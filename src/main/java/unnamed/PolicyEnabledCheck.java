/*
 * Reports the policy as enabled exactly while the wrapped source, viewed as a Node, has its node
 * attached.
 */
package unnamed;

public final class PolicyEnabledCheck implements ValidityScope {
  public static final ObserverCallbacks CALLBACK = new ObserverCallbacks(29);
  public final ObservingNode source;

  public PolicyEnabledCheck(ObservingNode source) {
    this.source = source;
  }

  @Override
  public final boolean isPolicyEnabled() {
    return ((Node) source).node.attached;
  }
}
