/*
 * Nine-patch frame widget. The constructor finds a named region in a packed atlas under
 * data/image, builds the patch from that region's split values and copies its pad values when
 * present; draw then stretches the patch over the x, y, width, height box. If no region matches,
 * patch stays null and the first draw of a visible frame throws a NullPointerException.
 */
package app.ui.levelselect;

import app.assets.GameAssets;
import b.b.a.q.a_2;
import b.b.a.q.q.f;
import b.b.a.q.q.m;
import b.b.a.q.q.n;

/**
 * Decorative purpose only. Does not listen to any event. Not much more than a Frame.
 * */
public class FrameImage implements Widget {
    public boolean pressed, enabled, visible;
    public float x, y, width, height;
    public f patch;
    public float alpha;

    public FrameImage(String atlasName, String imageName) {
        n atlas = GameAssets.instance.textureLoader.assets.a("data/image/" + atlasName + ".pack", n.class);
        n.b_2 region=null;
        // The scan stops at the first region whose i field equals imageName, so later regions with
        // the same value are ignored.
        for(n.b_2 r : atlas.b_4) {
            if(r.i.equals(imageName)) {
                region = r;
                break;
            }
        }
        if (region != null) {
            int[] splits = region.r;
            // A matching region without split values is rejected here in the constructor rather
            // than later in draw.
            if (splits == null)
                throw new IllegalArgumentException("Region does not have ninepatch splits: " + imageName);
            patch = new f(region, splits[0], splits[1], splits[2], splits[3]);
            int[] pads = region.s;
            if (pads != null) {
                patch.t = pads[0];
                patch.u = pads[1];
                patch.v = pads[2];
                patch.w = pads[3];
            }
        }
        alpha = 1;
        pressed = false;
        enabled = true;
        visible = true;
    }

    @Override
    public void draw(m batch, float delta) {
        if (!visible) return;
        // A disabled frame passes a fixed 0.5 as the fourth value instead of alpha.
        batch.a(1, 1, 1, enabled ? alpha : 0.5f);
        f patch=this.patch;
        float x,y,width,height;
        x=this.x;
        y=this.y;
        width=this.width;
        height=this.height;
        // The box is cut into three columns and three rows whose outer ones keep the patch's fixed
        // sizes while the middle ones take what is left. With x = 10, width = 100, k_3 = 8 and l =
        // 12, the columns start at 10, 18 and 98 and the last ends at 110, giving widths 8, 80 and
        // 12.
        float centerColumnX = x + patch.k_3;
        float rightEdge = x + width;
        float rightColumnX = rightEdge - patch.l;
        float middleRowY = y + patch.p;
        float topEdge = y + height;
        float topRowY = topEdge - patch.o;
        // color is the static f.x shared by every caller and overwritten on each draw, so its
        // value must not be kept between draws.
        a_2 color =f.x;
        color.a(patch.s);
        // multiply the patch color by the batch color
        color.a *= batch.q.a;
        color.b_4 *= batch.q.b_4;
        color.c *= batch.q.c;
        color.d *= batch.q.d;
        color.a();
        float c = color.b();

        // Each of the nine cells is drawn only when its patch field is not -1, so a patch lacking
        // a piece leaves that cell empty.
        if (patch.b_4 != -1) patch.a(patch.b_4, x, y, centerColumnX - x, middleRowY - y, c);
        if (patch.c != -1) patch.a(patch.c, centerColumnX, y, rightColumnX - centerColumnX, middleRowY - y, c);
            if (patch.d != -1) patch.a(patch.d, rightColumnX, y, rightEdge - rightColumnX, middleRowY - y, c);
        if (patch.e != -1) patch.a(patch.e, x, middleRowY, centerColumnX - x, topRowY - middleRowY, c);
        if (patch.f != -1) patch.a(patch.f, centerColumnX, middleRowY, rightColumnX - centerColumnX, topRowY - middleRowY, c);
            if (patch.g != -1) patch.a(patch.g, rightColumnX, middleRowY, rightEdge - rightColumnX, topRowY - middleRowY, c);
        if (patch.h != -1) patch.a(patch.h, x, topRowY, centerColumnX - x, topEdge - topRowY, c);
        if (patch.i != -1) patch.a(patch.i, centerColumnX, topRowY, rightColumnX - centerColumnX, topEdge - topRowY, c);
            if (patch.j != -1) patch.a(patch.j, rightColumnX, topRowY, rightEdge - rightColumnX, topEdge - topRowY, c);

        batch.a(patch.a, patch.q, 0, patch.r);
        batch.a(a_2.e);
    }

    @Override
    public boolean hit(float x, float y) {
        // Edges count as hits; the box starts at x, y and extends by width and height, matching
        // the cells laid out in draw.
        return (x >= this.x && x <= this.x + width) && (y >= this.y && y <= this.y + height);
    }

    @Override
    public void touchDown(float x, float y) {
        if (pressed && enabled && !visible) {
        }
    }

    @Override
    public <T> T findActor(Class<T> type) {
        return null;
    }

}
