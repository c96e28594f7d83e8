package actions;

/** Work that runs once a permission check has let an action through. */
public interface ActionHandler {
    void run();
}
