package t;

/** Stand-in for Firebase measurement's evaluation scope (obfuscated t.c_2). */
public class c_2 {
}
