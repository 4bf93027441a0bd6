/*
 * Abstract base that joins f's Throwable handler contract with n1 and declares nothing of its own.
 */
package p.a;

public abstract class e_2 extends f implements n1 {
}
