/*
 * Singleton marker implementing n1, which prints as "Active".
 */
package p.a;

public final class Active implements n1 {
    public static final Active INSTANCE = new Active();

    @Override
    public String toString() {
        return "Active";
    }
}
