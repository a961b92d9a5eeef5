/*
 * Static helpers that turn theme files into runtime objects: a lazily built shared Gson maps JSON
 * to ThemeConfig and to Indicator arrays. Before parsing, parseTemplates replaces quoted
 * "@variable" placeholders with values that resolveValue picks from overrides, the chosen flavor
 * or the default flavor. Other helpers place bitmaps with a matrix scaled from a 320-unit
 * reference, unpack zip archives into an empty directory, copy streams and delete file trees. The
 * Gson instance, the Template cache and the public size fields are static, so every caller shares
 * them.
 */
package com.quavonex.facescollection.library.render;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quavonex.facescollection.library.indicators.Anchor;
import com.quavonex.facescollection.library.indicators.AnchorType;
import com.quavonex.facescollection.library.indicators.Template;
import com.quavonex.facescollection.library.indicators2.ImageIndicator;
import com.quavonex.facescollection.library.indicators2.Indicator;
import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.indicators2.Threshold;
import com.quavonex.facescollection.library.model.Flavor;
import com.quavonex.facescollection.library.model.Rotation;
import com.quavonex.facescollection.library.model.TextStyle;
import com.quavonex.facescollection.library.model.TextTransform;
import com.quavonex.facescollection.library.model.ThemeConfig;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class ResourceLoader {

    /**
     * One shared Paint whose antialias, bitmap filtering and dithering flags are set once by the
     * static block below.
     */
    public static final Paint defaultPaint = new Paint();
    static {
        defaultPaint.setAntiAlias(true);
        defaultPaint.setFilterBitmap(true);
        defaultPaint.setDither(true);
    }
    public static int width = -1;
    public static int height = -1;
    public static int density = -1;
    public static int referenceSize = 320;
    public static boolean verbose = false;

    private static Gson gson = null;
    private static Template resourceCache = null;

    /**
     * The Gson is built on the first call and then reused. Threshold and Indicator get both a
     * serializer and a deserializer, so they convert in both directions; the other types are only
     * read from JSON.
     */
    public static Gson getGson() {
        if (ResourceLoader.gson == null) {
            ResourceLoader.gson = new GsonBuilder()
                    .registerTypeAdapter(Threshold.class, Threshold.JSONDESERIALIZER)
                    .registerTypeAdapter(Threshold.class, Threshold.JSONSERIALIZER)

                    .registerTypeAdapter(AnchorType.class, AnchorType.JSONDESERIALIZER)
                    .registerTypeAdapter(Indicator.class, Indicator.JSONDESERIALIZER)
                    .registerTypeAdapter(Indicator.class, Indicator.JSONSERIALIZER)
                    .registerTypeAdapter(TextIndicator.class, TextIndicator.JSONDESERIALIZER)
                    .registerTypeAdapter(Rotation.class, Rotation.JSON_DESERIALIZER)
                    .registerTypeAdapter(ImageIndicator.class, ImageIndicator.JSONDESERIALIZER)
                    .registerTypeAdapter(TextStyle.class, TextStyle.JSON_DESERIALIZER)
                    .registerTypeAdapter(TextTransform.class, TextTransform.JSON_DESERIALIZER)
                    .create();
        }
        return ResourceLoader.gson;
    }

    /**
     * The whole file is buffered in memory, and copyStream closes the file stream. The bytes are
     * decoded with the platform default charset before being mapped to ThemeConfig.
     */
    public static ThemeConfig loadConfig(File file) throws IOException {
        final FileInputStream in = new FileInputStream(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyStream(in, out);
        out.close();

        return getGson().fromJson(out.toString(), ThemeConfig.class);
    }

    /**
     * Lookup order is overrides, then the named flavor, then the default flavor; at each level the
     * postfixed keys are tried in array order before the bare key. Example: key "Accent" with
     * {"_Round"} checks overrides "Accent_Round", then overrides "Accent", then flavor
     * "Accent_Round". Null overrides or postfixes skip those steps, but theme must not be null.
     */
    public static String resolveValue(final String key, final String[] postfixes, final String flavor, final ThemeConfig theme, final HashMap<String, String> overrides) {
        if (overrides != null) {
            if (postfixes != null) {
                for (final String postfix : postfixes) {
                    if (overrides.containsKey(key + postfix)) {
                        return overrides.get(key + postfix);
                    }
                }
            }
            if (overrides.containsKey(key)) {
                return overrides.get(key);
            }
        }

        // If the theme has no flavor by this name, the lookup falls through to the default flavor.
        final Flavor current = theme.getFlavor(flavor);
        if (current != null) {
            if (postfixes != null) {
                for (final String postfix : postfixes) {
                    if (current.hasValue(key + postfix)) {
                        return current.getValue(key + postfix);
                    }
                }
            }
            if (current.hasValue(key)) {
                return current.getValue(key);
            }
        }

        if (postfixes != null) {
            for (final String postfix : postfixes) {
                if (theme.getDefaultFlavor().hasValue(key + postfix)) {
                    return theme.getDefaultFlavor().getValue(key + postfix);
                }
            }
        }
        // The final step has no hasValue check, so whatever the default flavor returns for a
        // missing key is passed back.
        return theme.getDefaultFlavor().getValue(key);

    }

    /**
     * Gathers preload URLs from all indicators, skipping null or empty ones and keeping only the
     * first occurrence of each, in order. List.contains makes the cost grow with the square of the
     * URL count.
     */
    public static List<String> collectNames(final Indicator[] indicators) {
        List<String> names = new ArrayList<String>();

        for (Indicator indicator : indicators) {
            for (final String src : indicator.getPreloadUrls()) {
                if (!TextUtils.isEmpty(src) && !names.contains(src)) {
                    names.add(src);
                }
            }
        }

        return names;
    }

    /**
     * Sets the rect to the bitmap's full size, anchored at the origin.
     */
    public static void fillRectFromBitmap(final Bitmap bitmap, final Rect rect) {
        rect.left = 0;
        rect.right = bitmap.getWidth();
        rect.top = 0;
        rect.bottom = bitmap.getHeight();
    }

    /**
     * Builds the matrix that places the bitmap at its anchor, scaled to the viewport and rotated around the anchor.
     */
    public static void buildMatrix(final Matrix matrix, final Rect viewportBounds, final Bitmap bitmap, final Rect tmp, final Point anchorPointLeft, final Point anchorPointRight, final Anchor anchor, final float rotation) {

        matrix.reset();

        // put the picture into the origin
        fillRectFromBitmap(bitmap, tmp);
        // check where our anchor is located over the picture coordinates
        anchor.positionOn(tmp, anchorPointLeft);

        // Scale factors relative to the 320-unit reference layout; a 400-pixel-wide viewport gives
        // 400 / 320 = 1.25.
        float scx = viewportBounds.width() / 320.0F;
        float scy = viewportBounds.height() / 320.0F;

        // compute position after bitmap *would* have been scaled
        scaleRect(tmp, scx, scy);
        // anchorPointRight receives the anchor position in viewport coordinates after scaling,
        // while anchorPointLeft keeps it in unscaled bitmap coordinates.
        anchor.positionScaled(tmp, viewportBounds, anchorPointRight);

        // With setScale, postTranslate and preRotate together, a bitmap point is first rotated
        // around the unscaled anchor, then scaled, then moved to the scaled anchor.
        matrix.setScale(scx, scy);

        // move whole image by specified point
        matrix.postTranslate(anchorPointRight.x, anchorPointRight.y);

        // and rotate by the anchor point
        matrix.preRotate(rotation, anchorPointLeft.x, anchorPointLeft.y);
    }

    /**
     * The Rect fields are ints, so each compound multiply truncates toward zero: right 101 at
     * scale 1.25 becomes 126.
     */
    public static void scaleRect(final Rect in, final float scx, final float scy) {
        in.left *= scx;
        in.right *= scx;
        in.top *= scy;
        in.bottom *= scy;
    }

    //
    // Unarchiving
    //
    public static void extractZip(File zipFile, String pwd, File outDirectory) {
        // The target must be missing or empty, because isEmptyDirectory treats an unlistable path
        // as empty.
        if (!isEmptyDirectory(outDirectory)) {
            throw new IllegalArgumentException("Please call Utils.cleanDirectory(outDirectory) before extractZip");
        }
        // mkdirs returns false when the directory already exists, so an existing directory is
        // accepted through the isDirectory check.
        if(!outDirectory.mkdirs() && !outDirectory.isDirectory()){
            throw new UnsupportedOperationException("Somehow we were not able to create out dir " + outDirectory);
        }
        try {
            ZipFile zip = new ZipFile(zipFile);
            // The password is applied only when the archive reports encryption. Any ZipException
            // is rethrown unchecked.
            if (zip.isEncrypted()) {
                zip.setPassword(pwd);
            }
            zip.extractAll(outDirectory.getAbsolutePath());
        } catch (ZipException ze) {
            throw new RuntimeException("ZipFile does not exist or is not a zip file or something went wrong during extraction! ", ze);
        }
    }

    //
    // Streams/bytes
    //

    public static void copyToFile(InputStream in, File outFile) throws IOException {
        // Opening with append false truncates an existing file. copyStream closes the input stream
        // and the finally block closes the output, even when the copy fails.
        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outFile, false));
        try {
            copyStream(in, out);
        } finally {
            out.close();
        }
    }

    /**
     * Copies in 8 KiB chunks. Closes the input stream, also when the copy fails, but not the
     * output stream, which the caller must close.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        final byte[] buffer = new byte[1024 * 8];
        int read;
        try {
            while ((read = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }

    /**
     * The stream opened here is closed inside parseTemplates by copyStream.
     */
    public static Indicator[] loadTemplates(final File file, final boolean round, final ThemeConfig theme, final String flavor, final HashMap<String, String> overrides) throws IOException {
        return parseTemplates(new FileInputStream(file), round, theme, flavor, overrides);
    }

    public static Indicator[] parseTemplates(final InputStream inputStream, final boolean round, final ThemeConfig theme, final String flavor, final HashMap<String, String> overrides) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyStream(inputStream, out);
        out.close();
        String json = out.toString();
        // Placeholders are replaced only when a theme and a non-empty flavor are given; otherwise
        // the JSON is parsed unchanged. The value is looked up with a "_Round" or "_Square"
        // postfix first, and both double- and single-quoted "@key" forms are replaced. The quotes
        // bound each match, so replacing "@A" leaves "@AB" untouched.
        if (theme != null && !TextUtils.isEmpty(flavor)) {
            for (final String key : theme.getVariableNames()) {
                try {
                    // replace the quoted variable references with their resolved values
                    json = json
                            .replace("\"@" + key + "\"", "\"" + resolveValue(key, new String[]{round ? "_Round" : "_Square"}, flavor, theme, overrides) + "\"")
                            .replace("'@" + key + "'", "'" + resolveValue(key, new String[]{round ? "_Round" : "_Square"}, flavor, theme, overrides) + "'")
                            ;
                } catch (Exception ex) {
                    // Any failure while resolving a variable is wrapped with the variable's name
                    // so the bad key can be identified.
                    throw new RuntimeException("Variable: " + key, ex);
                }
            }
        }

        // The top-level JSON must be an array; each element goes through the registered Indicator
        // deserializer.
        return getGson().fromJson(json, Indicator[].class);
    }

    /**
     * Creates one shared Template on the first call; every later call returns that same instance.
     */
    public static Template getResourceCache() {
        if (ResourceLoader.resourceCache == null) {
            ResourceLoader.resourceCache = new Template();
        }
        return ResourceLoader.resourceCache;
    }

    /**
     * Works like collectNames, but collects every URL an indicator reports instead of only its
     * preload URLs.
     */
    public static List<String> collectAliases(final Indicator[] templates) {
        List<String> aliases = new ArrayList<String>();

        for (Indicator indicator : templates) {
            for (final String src : indicator.getAllUrls()) {
                if (!TextUtils.isEmpty(src) && !aliases.contains(src)) {
                    aliases.add(src);
                }
            }
        }

        return aliases;
    }

    //
    // File utils
    //

    public static boolean isEmptyDirectory(File dir) {
        // dir.list() returns null for a missing path, a plain file or an I/O error, and each of
        // these counts as empty.
        String[] files = dir.list();
        return files == null || files.length == 0;
    }


    /**
     * Deletes depth first, removing children before their parent. It refuses the external storage
     * root, does nothing for a missing path, and throws as soon as any single delete fails, which
     * can leave part of the tree behind.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        // NEVER delete /sdcard/
        if(fileOrDirectory.equals(Environment.getExternalStorageDirectory())){
            throw new IllegalArgumentException("Cannot delete sdcard");
        }

        // if file or directory does not exist - do nothing
        if (!fileOrDirectory.exists()) {
            return;
        }

        // if it's a directory
        // A directory that cannot be listed is left to the failed delete below.
        if(fileOrDirectory.isDirectory() && fileOrDirectory.listFiles() != null){
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursively(child);
            }
        }

        if (fileOrDirectory.delete() == false) {
            throw new RuntimeException("Cannot delete file/dir: " + fileOrDirectory);
        }
    }
}
