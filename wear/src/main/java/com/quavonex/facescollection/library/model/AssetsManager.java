/*
 * Loads the fonts and images that a set of indicators needs from a base directory into two lookup
 * maps and returns them by name. The factory and reload both get the font names and image aliases
 * from ResourceLoader. Each loader rebuilds its map so that it holds exactly the requested names:
 * objects already loaded are reused, and only new names are read from the fonts and images
 * subfolders. Lookups throw for any name that was not in the latest pass, so reload has to run
 * before indicators that need new assets are drawn.
 */
package com.quavonex.facescollection.library.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.quavonex.facescollection.library.indicators2.Indicator;
import com.quavonex.facescollection.library.render.ResourceLoader;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class AssetsManager {
    /**
     * Keyed by the font names exactly as the indicators give them; each name maps to its loaded
     * typeface or a default fallback.
     */
    private HashMap<String, Typeface> typefaces;
    private HashMap<String, Bitmap> bitmaps;
    private File baseDir;

    public AssetsManager(File baseDir, List<String> fonts, List<String> images) {
        this.baseDir = baseDir;
        // Both maps have to exist before the loaders run, because each loader checks its current
        // map for entries to reuse; here they start empty, so every name is read from disk.
        typefaces = new HashMap<>(fonts.size());
        bitmaps = new HashMap<>(images.size());
        loadTypefaces(fonts);
        loadBitmaps(images);
    }

    public static AssetsManager create(File baseDir, Indicator[] indicators) {
        List<String> fontList = ResourceLoader.collectNames(indicators);
        List<String> bitmapList = ResourceLoader.collectAliases(indicators);

        return new AssetsManager(baseDir, fontList, bitmapList);
    }

    public Bitmap getBitmap(String bitmapAlias) {
        // Checking containsKey first separates an unknown alias, which throws, from a known alias
        // whose decode produced null, which returns null.
        if (!bitmaps.containsKey(bitmapAlias)) {
            throw new IllegalArgumentException("Unknown " + bitmapAlias + " for AssetsManager->getBitmap!");
        }

        return bitmaps.get(bitmapAlias);
    }

    public File getBaseDir() {
        return baseDir;
    }

    protected void loadTypefaces(List<String> fonts) {
        HashMap<String, Typeface> typefacesTmp = new HashMap<>(fonts.size());

        for (String font : fonts) {
            // A font that is still requested keeps its existing Typeface object, so reload only
            // creates typefaces for names that are new.
            if (typefaces.containsKey(font)) {
                typefacesTmp.put(font, typefaces.get(font));
            } else {
                // The path is baseDir/fonts/<name>, for example /data/face/fonts/Roboto.ttf when
                // baseDir is /data/face.
                String fontPath = baseDir + "/" + "fonts" + "/" + font;
                try {
                    typefacesTmp.put(font, Typeface.createFromFile(fontPath));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A font that cannot be loaded is logged and replaced by a normal-style
                    // default typeface, so the name still resolves and getTypeface does not throw
                    // for it.
                    typefacesTmp.put(font, Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                }
            }
        }

        // Replacing the map drops any font that was not in this list, and later getTypeface calls
        // for it throw.
        typefaces = typefacesTmp;
    }

    public void reload(Indicator[] indicators) {
        loadTypefaces(ResourceLoader.collectNames(indicators));
        loadBitmaps(ResourceLoader.collectAliases(indicators));
    }

    public Typeface getTypeface(String font) {
        // A null or empty font name selects Typeface.DEFAULT without a map lookup.
        if (TextUtils.isEmpty(font)) {
            return Typeface.DEFAULT;
        } else {
            if (!typefaces.containsKey(font)) {
                throw new IllegalArgumentException("Unknown " + font + " for AssetsManager->getTypeface!");
            }
            return typefaces.get(font);
        }
    }

    protected void loadBitmaps(List<String> bitmaps) {
        HashMap<String, Bitmap> bitmapsTmp = new HashMap<>(bitmaps.size());
        for (String bitmap : bitmaps) {
            if (this.bitmaps.containsKey(bitmap)) {
                bitmapsTmp.put(bitmap, this.bitmaps.get(bitmap));
            } else {
                String bitmapPath = baseDir + "/" + "images" + "/" + bitmap;
                // BitmapFactory.decodeFile returns null for a file it cannot decode, and that null
                // is stored under the alias as it is.
                bitmapsTmp.put(bitmap, BitmapFactory.decodeFile(bitmapPath));
            }
        }

        // As with fonts, aliases that are absent from the new list are dropped here.
        this.bitmaps = bitmapsTmp;
    }
}
