/*
 * Draws the TrailDrawer stroke as a textured ribbon and acts as a DamageSource whose input drawer
 * collects that stroke. Each draw enables alpha blending and rebuilds both sides of the ribbon
 * from input.smoothedPoints through RibbonBuilder. It then writes one colored, textured vertex per
 * fill point into trailMesh.indexBuffer, starting a second strip where the second side begins.
 * update always returns false, and onHit and dispose do nothing.
 */
package app.game.trail;

import android.opengl.GLES20;

import app.assets.GameAssets;
import app.graph.ribbon.RibbonBuilder;
import game.entity.Actor;
import game.entity.DamageSource;
import b.b.a.q.h;
import b.b.a.q.k;
import b.b.a.q.q.m;
import b.b.a.q.s.g;
import b.b.a.s.j;

import com.badlogic.gdx.math.Matrix4;

public class TrailEffect extends DamageSource
{
    public h batch;
    public TrailDrawer input;
    public RibbonBuilder trailMesh;
    public k gradient;
    
    public TrailEffect(final h batch) {
        this.batch = batch;
        this.trailMesh = new RibbonBuilder();
        (this.input = new TrailDrawer(batch, 10)).maxDistance = 10;
        this.input.minDistance = 10;
        this.gradient = GameAssets.instance.textureLoader.assets.a("data/image/gradient.png", k.class);
    }
    
    @Override
    public boolean update(final float delta) {
        // Returns false on every frame.
        return false;
    }
    
    @Override
    public void draw(final m spriteBatch, final float delta) {
        // GL_BLEND with GL_SRC_ALPHA / GL_ONE_MINUS_SRC_ALPHA
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(770, 771);
        this.gradient.f();
        final RibbonBuilder trailMesh = this.trailMesh;
        trailMesh.width = 40.0f;
        final b.b.a.w.a_2<j> smoothedPoints = this.input.smoothedPoints;
        trailMesh.fill.clear();
        trailMesh.outline.clear();
        // With fewer than two smoothed points no ribbon is built, fill stays empty, and the vertex
        // block below is skipped.
        if (smoothedPoints.b_4 >= 2) {
            // Side 1 is built first and its return value is kept in segments; the loop below
            // restarts the strip at that index before the side -1 vertices.
            trailMesh.segments = trailMesh.buildRibbon(smoothedPoints, 1);
            trailMesh.buildRibbon(smoothedPoints, -1);
        }
        final RibbonBuilder trailMesh2 = this.trailMesh;
        trailMesh2.color = b.b.a.q.a_2.e;
        final h batch = this.batch;
        if (trailMesh2.fill.b_4 > 0) {
            final g renderer = trailMesh2.indexBuffer;
            final Matrix4 projection = batch.f;
            renderer.k.set(projection);
            // GL_TRIANGLE_STRIP
            renderer.a = 5;
            // Each fill entry supplies a vertex position, and the matching outline entry supplies
            // only its a field, used as u, with v fixed at 0.
            for (int i = 0; i < trailMesh2.fill.b_4; ++i) {
                if (i == trailMesh2.segments) {
                    // the second side of the trail starts a new strip
                    trailMesh2.indexBuffer.a();
                    final g restarted = trailMesh2.indexBuffer;
                    final Matrix4 restartProjection = batch.f;
                    restarted.k.set(restartProjection);
                    restarted.a = 5;
                }
                final j vertex = trailMesh2.fill.get(i);
                final j texCoord = trailMesh2.outline.get(i);
                final g colorTarget = trailMesh2.indexBuffer;
                final b.b.a.q.a_2 color = trailMesh2.color;
                final float red = color.a;
                final float green = color.b_4;
                final float blue = color.c;
                final float alpha = color.d;
                colorTarget.l[colorTarget.b_4 + colorTarget.i] = b.b.a.q.a_2.c(red, green, blue, alpha);
                final g target = trailMesh2.indexBuffer;
                final float u = texCoord.a;
                // For each vertex, l receives the position at b_4, the packed color at b_4 + i,
                // and u, v at b_4 + j + c. Then c is reset to 0 and b_4 advances by h, so the next
                // vertex starts h floats later.
                final int vertexIndex = target.b_4;
                final int texCoordBase = target.j + vertexIndex;
                final float[] values = target.l;
                final int texCoordCount = target.c;
                final int texCoordIndex = texCoordBase + texCoordCount;
                values[texCoordIndex] = u;
                values[texCoordIndex + 1] = 0.0F;
                target.c = texCoordCount + 2;
                final float vertexX = vertex.a;
                final float vertexY = vertex.b_4;
                values[vertexIndex] = vertexX;
                values[vertexIndex + 1] = vertexY;
                values[vertexIndex + 2] = 0.0F;
                target.c = 0;
                target.b_4 = vertexIndex + target.h;
                target.d++;
            }
            // Called once more after the loop, for the strip that is still open.
            trailMesh2.indexBuffer.a();
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void onHit(Actor target) {

    }
}
