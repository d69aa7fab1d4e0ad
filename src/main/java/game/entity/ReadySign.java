/*
 * Holds the hud "ready" sprite and a timer; reset, which the constructor also runs, shifts the
 * sprite by half of f() and b() and zeroes the timer.
 */
package game.entity;

import app.assets.GameAssets;

public class ReadySign {
    public b.b.a.q.q.l sprite;
    public float timer;

    public ReadySign() {
        sprite = GameAssets.instance.textureLoader.getSprite("hud", "ready");
        reset();
    }

    public void reset() {
        // centerにする
        sprite.b(-sprite.f() * 0.5f, -sprite.b() * 0.5f);
        timer = 0;
    }
}
