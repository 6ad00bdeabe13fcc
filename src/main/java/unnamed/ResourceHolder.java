package unnamed;

public abstract class ResourceHolder {
    /**
     * Each instance builds its own anonymous DefaultHolder subclass at construction.
     */
    private final DefaultHolder holder = new DefaultHolder() {
    };
}
