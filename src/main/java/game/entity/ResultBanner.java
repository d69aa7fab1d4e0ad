/*
 * Holds a hud sprite picked by the win flag, victory or defeat, passes 2.0f to banner.c and
 * offsets it by minus half of banner.f() and banner.b(). update always returns false.
 */
package game.entity;

import app.assets.GameAssets;

public class ResultBanner implements Actor {
    public b.b.a.q.q.l banner;

    public ResultBanner(boolean win) {
        banner = GameAssets.instance.textureLoader.getSprite("hud", win ? "victory" : "defeat");
        banner.c(2.0f);
        banner.b(-banner.f() * 0.5f, -banner.b() * 0.5f);
    }

    @Override
    public void draw(b.b.a.q.q.m batch, float elapsed) {
        banner.a(batch);
    }

    @Override
    public boolean update(float elapsed) {
        return false;
    }

    @Override
    public void onHit(Actor source) {

    }

    @Override
    public void dispose() {

    }
}
