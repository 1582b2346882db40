package app.binder;

/**
 * Turns a binder into the interface it carries: the local object in process, else a proxy.
 */
public interface BinderConverter {

    Object castBinderInterface(Object binder);
}
