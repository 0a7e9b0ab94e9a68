// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package kotlin.jvm.internal;

public class e_2 {
    public String f() { return toString(); }
}
