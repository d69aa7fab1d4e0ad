/*
 * Wraps a particle effect so it can be placed, drawn and hit-tested as a widget. draw runs only
 * while dragging and animating are both true; animating becomes true on the first start call. With
 * drawEnabled set, draw advances each emitter's timers, particles and emission in whole
 * milliseconds as it renders them; otherwise it only calls a(caller) on each emitter. hit rebuilds
 * its box from the active particles on every call.
 */
package app.ui.levelselect;

import com.badlogic.gdx.math.Rectangle;

public class ParticleEffectActor implements Widget {
    public b.b.a.q.q.g particleEffect;
    public boolean started;
    public boolean animating;
    public boolean drawEnabled;
    public boolean dragging;

    public ParticleEffectActor(b.b.a.q.q.g effect) {
        particleEffect = effect;
        started = false;
        dragging = true;
        drawEnabled = true;
        animating = false;
    }

    /**
     * The first call only sets animating; every later call goes to particleEffect.k().
     */
    public void start() {
        if (animating) {
            particleEffect.k();
        } else {
            animating = true;
        }
    }

    @Override
    public boolean hit(float x, float y) {
        // grow the effect's bounding box over the bounds of every active particle
        b.b.a.q.q.g effect = particleEffect;
        // The bounds objects are created on first use, then reused and reset at the start of every
        // test.
        if (effect.b_4 == null) {
            effect.b_4 = new b.b.a.s.m.a_2();
        }
        b.b.a.s.m.a_2 bounds = effect.b_4;
        bounds.a();
        for (b.b.a.q.q.i emitter : effect.a) {
            if (emitter.L == null) {
                emitter.L = new b.b.a.s.m.a_2();
            }
            b.b.a.q.q.i.c_2[] particles = emitter.z;
            boolean[] active = emitter.H;
            b.b.a.s.m.a_2 emitterBounds = emitter.L;
            emitterBounds.a();
            for (int j = 0; j < active.length; j++) {
                if (active[j]) {
                    Rectangle rect = particles[j].a();
                    // Each active particle adds two corners, its rectangle's origin and its far
                    // corner, both at z 0.
                    emitterBounds.a(rect.x, rect.y, 0.0f);
                    emitterBounds.a(rect.x + rect.width, rect.y + rect.height, 0.0f);
                }
            }
            b.b.a.s.k min = bounds.a;
            min.a(b.b.a.s.m.a_2.b(min.a, emitterBounds.a.a),
                b.b.a.s.m.a_2.b(bounds.a.b_4, emitterBounds.a.b_4),
                b.b.a.s.m.a_2.b(bounds.a.c, emitterBounds.a.c));
            b.b.a.s.k max = bounds.b_4;
            max.a(b.b.a.s.m.a_2.a(max.a, emitterBounds.b_4.a),
                b.b.a.s.m.a_2.a(bounds.b_4.b_4, emitterBounds.b_4.b_4),
                b.b.a.s.m.a_2.a(bounds.b_4.c, emitterBounds.b_4.c));
            bounds.a(min, max);
        }

        // The point gets z 0, so the z check passes only when the box's z range includes 0. All
        // comparisons are inclusive, so points on the edge count as hits.
        b.b.a.s.k loc = new b.b.a.s.k(x, y, 0);
        b.b.a.s.k min = bounds.a;
        b.b.a.s.k max = bounds.b_4;
        return min.a <= loc.a && max.a >= loc.a
            && min.b_4 <= loc.b_4 && max.b_4 >= loc.b_4
            && min.c <= loc.c && max.c >= loc.c;
    }

    /**
     * Gives the same position to every emitter of the effect.
     */
    public void setPosition(float x, float y) {
        int emitterCount = particleEffect.a.b_4;
        for (int i = 0; i < emitterCount; i++) {
            b.b.a.q.q.i emitter = particleEffect.a.get(i);
            emitter.a(x, y);
        }
    }

    @Override
    public void draw(b.b.a.q.q.m caller, float delta)
    {
        if (!this.dragging) {
            return;
        }
        if (!animating) {
            return;
        }
        if (drawEnabled) {
            int emitterCount = particleEffect.a.b_4;
            for (int i = 0; i < emitterCount; i++) {
                b.b.a.q.q.i emitter = particleEffect.a.get(i);
                // Frame time is kept in milliseconds, with the fraction carried in w. A delta of
                // 0.0166 s adds 16.6: 16 whole milliseconds are used and 0.6 waits for the next
                // frame. While less than 1 ms has built up, the emitter is only drawn.
                float deltaMillis = delta * 1000;
                emitter.w += deltaMillis;

                if (emitter.w < 1) {
                    emitter.a(caller);
                } else {
                    int deltaMillisInt = (int)emitter.w;
                    emitter.w -= deltaMillisInt;

                    // blend function: premultiplied alpha, additive or normal
                    if (emitter.g0) {
                        caller.a(1, 771);
                    } else if (emitter.f0) {
                        caller.a(770, 1);
                    } else {
                        caller.a(770, 771);
                    }

                    b.b.a.q.q.i.c_2[] particles = emitter.z;
                    boolean[] active = emitter.H;
                    int activeCount = emitter.G;
                    int activeParticlesLength = active.length;
                    for (int j = 0; j < activeParticlesLength; j++) {
                        if (active[j]) {
                            b.b.a.q.q.i.c_2 particle = particles[j];
                            // A false result retires the particle, and the running count is
                            // written back to G after the loop.
                            if (emitter.a(particle, delta, deltaMillisInt)) {
                                particle.a(caller);
                            } else {
                                active[j] = false;
                                activeCount--;
                            }
                        }
                    }

                    emitter.G = activeCount;
                    // When h0 is set and f0 or g0 chose another blend pair, the pair from the
                    // plain case is restored after drawing.
                    if (emitter.h0) {
                        if (emitter.f0 || emitter.g0) {
                            caller.a(770, 771);
                        }
                    }

                    float deltaMillisFloat = deltaMillisInt;
                    // Until a0 reaches Z, the frame only adds time and nothing is emitted.
                    if (emitter.a0 < emitter.Z) {
                        emitter.a0 += deltaMillisFloat;
                    } else {
                        if (emitter.I) {
                            emitter.I = false;
                            int newActiveCount = emitter.G;
                            if (newActiveCount != emitter.B) {
                                active = emitter.H;
                                activeParticlesLength = active.length;
                                for (int j = 0; j < activeParticlesLength; j++) {
                                    if (!active[j]) {
                                        emitter.a(j);
                                        active[j] = true;
                                        newActiveCount++;
                                        emitter.G = newActiveCount;
                                        break;
                                    }
                                }
                            }
                        }

                        if (emitter.Y < emitter.X) {
                            emitter.Y += deltaMillisFloat;
                        } else {
                            // Once Y has reached X, if c0 is false or K is true, the rest of this
                            // emitter's update is skipped.
                            if (!emitter.c0 || emitter.K) {
                                continue;
                            }
                            emitter.g();
                        }

                        emitter.O += deltaMillisInt;
                        float emission = emitter.M;
                        float emissionDiff = emitter.N;
                        float emissionDelta = emitter.e_3.b(
                            emitter.Y / emitter.X) * emissionDiff;
                        float emissionRate = emission + emissionDelta;
                        if (emissionRate > 0) {
                            // Milliseconds per particle: a rate of 50 gives 20. With O at 45 and
                            // room for 10, two are emitted and O keeps 5. The count never exceeds
                            // B minus activeCount.
                            float emissionTime = 1000.0f / emissionRate;
                            if (emitter.O >= emissionTime) {
                                int emitCount = Math.min(
                                    (int)(emitter.O / emissionTime),
                                    emitter.B - activeCount);

                                emitter.O -= emitCount * emissionTime;
                                emitter.O %= emissionTime;
                                emitter.b(emitCount);
                            }
                        }
                        // Tops the emitter up to A active particles when fewer remain.
                        if (activeCount < emitter.A) {
                            emitter.b(emitter.A - activeCount);
                        }
                    }
                }
            }

            emitterCount = particleEffect.a.b_4;
            for (int i = 0; i < emitterCount; i++) {
                b.b.a.q.q.i emitter = particleEffect.a.get(i);
                // Stops at the first emitter for which any of the four checks fails.
                boolean completed = (!emitter.c0 || emitter.K);
                boolean durationPassed = emitter.a0 >= emitter.Z;
                boolean cycles = emitter.Y >= emitter.X;
                boolean validEmitters = emitter.G == 0;

                if (!(completed && durationPassed && cycles && validEmitters)) {
                    return;
                }
            }
        } else {
            // With drawEnabled false, emitters are only drawn, and no timers or particles advance.
            int emitterCount = particleEffect.a.b_4;
            for (int i = 0; i < emitterCount; i++) {
                b.b.a.q.q.i emitter = particleEffect.a.get(i);
                emitter.a(caller);
            }
        }
    }

    @Override
    public void touchDown(float x, float y) {
        // No branch acts on the touch; each check only returns.
        if (!started ||
            !drawEnabled) {
            return;
        }
        if (dragging) {
            return;
        }
    }

    @Override
    public <T> T findActor(Class<T> type) {
        return null;
    }
}
