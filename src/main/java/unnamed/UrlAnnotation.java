/*
 * Value type for a URL string used as a span style source. equals and hashCode depend on url
 * alone, so two annotations with equal URLs are interchangeable as map keys.
 */
package unnamed;

public final class UrlAnnotation implements SpanStyleSource {
  public final String url;

  public UrlAnnotation(final String url) {
    super();
    this.url = url;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UrlAnnotation)) {
      return false;
    }
    return this.url.equals(((UrlAnnotation) other).url);
  }

  @Override
  public final int hashCode() {
    return url.hashCode();
  }

  @Override
  public final String toString() {
    return Strings.concat3("UrlAnnotation(url=", url, ")");
  }
}
