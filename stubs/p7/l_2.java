package p7;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for Play services' Tasks (obfuscated p7.l_2): e forResult, g whenAllComplete, c call. */
public final class l_2 {
    public static <T> i_2<T> e(T result) {
        j_2<T> source = new j_2<>();
        source.c(result);
        return source.a;
    }

    public static i_2<List<i_2<?>>> g(i_2<?>... tasks) {
        j_2<List<i_2<?>>> source = new j_2<>();
        List<i_2<?>> all = Arrays.asList(tasks);
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) {
            source.c(all);
        }
        for (i_2<?> task : tasks) {
            task.whenComplete(() -> {
                if (left.decrementAndGet() == 0) {
                    source.c(all);
                }
            });
        }
        return source.a;
    }

    public static <T> i_2<T> c(Callable<T> callable, Executor executor) {
        j_2<T> source = new j_2<>();
        executor.execute(() -> {
            try {
                source.c(callable.call());
            } catch (Exception e) {
                source.b(e);
            }
        });
        return source.a;
    }
}
