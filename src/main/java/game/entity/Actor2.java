package game.entity;

/**
 * Holds only shared fields and leaves every Actor method to subclasses.
 */
public abstract class Actor2 implements Actor
{
    public int sortOrder;
    public float posX;
    public float elapsed;
    public MoveMode mode;
    
    public enum MoveMode
    {
        FLYING,
        LANDED;
    }
}
