package app.assets;

import b.b.a.m.e;
import b.b.a.m.g.o;
import b.b.a.q.k;
import b.b.a.q.q.l;
import b.b.a.q.q.n;

/**
 * Perform loading, disposal and access for texture assets
 */
public class TextureLoader {
    public e assets;

    // common source specific settings
    public final o.b_2 textureParameters;

    public TextureLoader(e assets) {
        // set texture parameters
        this.assets = assets;
        textureParameters = new o.b_2();
        textureParameters.f = k.a_2.MipMapLinearNearest;
        textureParameters.g = k.a_2.Linear;
        textureParameters.c = true;
    }

    public void loadAtlas(String name) {
        // For name "ui" the path is "data/image/ui.pack"; splitRegion, getRegion and getSprite
        // build the same path.
        String path = "data/image/" + name + ".pack";

        // add texture atlas asset to the manager unless it is already loaded
        if (!assets.d(path)) {
            assets.b(path, n.class);
        }
    }

    public void unloadAtlas(String name) {
        String path = "data/image/" + name + ".pack";

        if (assets.d(path)) {
            assets.e(path);
        }
    }

    /**
     * Extracts regions from an atlas
     * @param name The name of the atlas
     * @param regionName The name of the region
     * @param regionsX The number of cols
     * @param regionsY the number of rows
     * @return A list of regions
     */
    public b.b.a.w.a_2<b.b.a.q.q.o> splitRegion(String name, String regionName, int regionsX, int regionsY) {
        n atlas = assets.a("data/image/" + name + ".pack", n.class);
        b.b.a.q.q.o atlasRegion = atlas.b(regionName);

        // Integer division drops any remainder: a 100-pixel region split into 3 columns gives
        // 33-pixel cells and leaves 1 pixel unused. If regionsX or regionsY is zero, or larger
        // than the region, a division below throws ArithmeticException.
        int regionWidth = atlasRegion.f / regionsX;
        int regionHeight = atlasRegion.g / regionsY;

        // The start position is rounded to whole pixels before it becomes the first cell's origin.
        int startX = Math.round(atlasRegion.b_4 * atlasRegion.a.m());
        int startY = Math.round(atlasRegion.c * atlasRegion.a.l());

        // The grid size comes from the cell size, not from regionsX and regionsY, so it can
        // differ: width 100 with regionsX 40 gives 2-pixel cells and 50 columns.
        b.b.a.q.q.o[][] regions = new b.b.a.q.q.o[atlasRegion.g / regionHeight][atlasRegion.f / regionWidth];

        int startXSaved = startX;

        for (int row = 0; row < regions.length; row++) {
            // Each row starts again at the left edge, while startY moves down once per row.
            startX = startXSaved;
            for (int col = 0; col < regions[0].length; col++) {
                regions[row][col] = new b.b.a.q.q.o(atlasRegion.a, startX, startY, regionWidth, regionHeight);

                startX += regionWidth;
            }

            startY += regionHeight;
        }

        b.b.a.w.a_2<b.b.a.q.q.o> regionSheet = new b.b.a.w.a_2<b.b.a.q.q.o>(true, regionsX * regionsY);
        // Rows are visited top to bottom, each from left to right.
        for (b.b.a.q.q.o[] col : regions) {
            regionSheet.a(col);
        }

        return regionSheet;
    }

    public b.b.a.q.q.o getRegion(String atlas, String name){
        n textureAtlas = assets.a("data/image/" + atlas + ".pack", n.class);
        return textureAtlas.b(name);
    }

    public l getSprite(String atlas, String name) {
        n textureAtlas = assets.a("data/image/" + atlas + ".pack", n.class);
        return textureAtlas.a(name);
    }
}
