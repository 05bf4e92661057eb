package unnamed;

public final class PathPainter implements Painter {
  public PathBuilder shapePath;

  public final PathBuilder path;

  public long lastSize;

  public PathPainter(final PathContext pathContext) {
    super();
    final PathBuilder path = PathFactory.create();
    PathNodes.toPath(pathContext, path);
    this.path = path;
    // both packed dimensions are NaN, so the first call always builds a new path
    this.lastSize = 9205357640488583168L;
  }

  @Override
  public final Brush createBrush(final long size, final LayoutDirection layoutDirection, final Density density) {
    PathBuilder shapePath;
    // The path object is reused only when the size equals the last size. Any other size makes a
    // new path and records that size.
    if (Size.equal(size, lastSize) && (shapePath = this.shapePath) != null) {
      shapePath.reset();
    } else {
      lastSize = size;
      this.shapePath = PathFactory.create();
    }
    final PathBuilder path = this.shapePath;
    PathBuilder.append(path, this.path);
    final float[] matrix = Matrices.identity();
    // The width is read from the high 32 bits of size and the height from the low 32 bits; the
    // normalized path is scaled by them.
    Matrices.scale(matrix, Float.intBitsToFloat((int) (size >> Float.SIZE)), Float.intBitsToFloat((int) (size & ((1L << Float.SIZE) - 1))), 4);
    path.transform(matrix);
    path.setOffset(Offset.of(SizeKt.toOffset(size), path.bounds().getSize()));
    return new PathBrush(path);
  }
}
