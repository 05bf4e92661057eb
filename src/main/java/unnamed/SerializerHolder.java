/*
 * Hands out the shared SerializerImpl.INSTANCE; every call returns that same object.
 */
package unnamed;

public final class SerializerHolder {
  public SerializerHolder() {
    super();
  }

  public final Serializer serializer() {
    return SerializerImpl.INSTANCE;
  }
}
