/*
 * Shared damage, critical-hit and movement-mode fields for actors that deal damage.
 */
package game.entity;

public abstract class DamageSource implements Actor
{
    public int damage;
    public float critChance;
    public float critDamage;
    public MoveMode mode;
    
    public enum MoveMode
    {
        FLYING,
        LANDED;
    }
}
