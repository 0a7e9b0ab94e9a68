// Plain stand-in for a library internal that no job reaches (only dead branches name it).
package kotlin.jvm.internal;

public class B_2 {
    public String d(boolean withNullability) { return toString(); }
}
