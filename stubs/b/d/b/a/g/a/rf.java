// Stand-in for the ads SDK's reward item: an amount of coins.
package b.d.b.a.g.a;

public class rf {
    public final int amount;

    public rf(int amount) {
        this.amount = amount;
    }

    public int a() {
        return amount;
    }
}
