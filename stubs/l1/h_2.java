package l1;

import java.util.concurrent.locks.ReentrantLock;

/** Stand-in for Room's RoomDatabase (obfuscated l1.h_2): a transaction holds the database's lock. */
public class h_2 {
    private final ReentrantLock transactionLock = new ReentrantLock();

    /** assertNotSuspendingTransaction */
    public void b() {
    }

    /** beginTransaction */
    public void c() {
        transactionLock.lock();
    }

    /** setTransactionSuccessful */
    public void h() {
    }

    /** endTransaction */
    public void f() {
        transactionLock.unlock();
    }
}
