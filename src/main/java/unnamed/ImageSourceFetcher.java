/*
 * Produces an image or a readable source from data, with type choosing how data and extra are
 * read. Type 0 and the default yield an ImageResult wrapping a drawable, and types 1 and 2 yield a
 * SourceResult over in-memory bytes. data and extra must have the classes the chosen branch casts
 * to, or fetch throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.ByteBuffer;

public final class ImageSourceFetcher implements SourceFetcher {
    public final int type;
    public final Object data;
    public final Object extra;

    public ImageSourceFetcher(int type, Object data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final Object fetch() {
        switch (this.type) {
            // Type 0 takes an AppPackage and a Context and looks up the package's icon; a missing
            // package falls back to the default activity icon instead of failing.
            case 0: {
                Context context = (Context) extra;
                Drawable applicationIcon;
                try {
                    applicationIcon = context.getPackageManager().getApplicationIcon(((AppPackage) data).packageName);
                } catch (PackageManager.NameNotFoundException unused) {
                    applicationIcon = context.getPackageManager().getDefaultActivityIcon();
                }
                return new ImageResult(ImageConversions.asImage(applicationIcon), false, SourceKind.DISK);
            }
            // Type 1 writes the whole byte array into a fresh MemoryBuffer, which becomes the
            // source with the storage from the RequestOptions in extra and no metadata.
            case 1: {
                MemoryBuffer buffer = new MemoryBuffer();
                byte[] bytes = (byte[]) data;
                buffer.write(bytes.length, bytes);
                Storage pool = ((RequestOptions) extra).storage;
                SourceHandle source = new SourceHandle(buffer, pool, null);
                return new SourceResult(source, null, SourceKind.MEMORY);
            }
            // Type 2 reads the ByteBuffer through a ByteBufferSource and BufferedInput, and also
            // hands it to ByteBufferMetadata for the source.
            case 2: {
                ByteBuffer byteBuffer = (ByteBuffer) data;
                ByteBufferSource bufferSource = new ByteBufferSource(byteBuffer);
                BufferedInput input = new BufferedInput(bufferSource);
                Storage pool = ((RequestOptions) extra).storage;
                ByteBufferMetadata metadata = new ByteBufferMetadata(byteBuffer);
                SourceHandle source = new SourceHandle(input, pool, metadata);
                return new SourceResult(source, null, SourceKind.MEMORY);
            }
            default: {
                RequestOptions options = (RequestOptions) extra;
                Drawable drawable = (Drawable) data;
                boolean isVector = drawable instanceof VectorDrawable;
                // Only a VectorDrawable is rasterized, using the size, config, color space and
                // scale from options, with the last flag true when precision is INEXACT; other
                // drawables pass through unchanged, and isVector goes into the result.
                if (isVector) {
                    Bitmap bitmap = ImageConversions.toBitmap(drawable, OptionSizes.sizeOf(options), options.bitmapConfig,
                            options.colorSpace, (ScaleSetting) OptionLookups.lookup(options, OptionKeys.SCALE),
                            options.precision == SizePrecision.INEXACT);
                    Resources resources = options.context.getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                return new ImageResult(ImageConversions.asImage(drawable), isVector, SourceKind.MEMORY);
            }
        }
    }
}
