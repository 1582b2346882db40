package y8;

import java.util.List;
import java.util.Map;

/** Stand-in for Firebase A/B Testing's FirebaseABTesting (obfuscated y8.c_2): c replaceAllExperiments. */
public final class c_2 {
    public final void c(List<Map<String, String>> experiments) throws a_2 {
    }
}
