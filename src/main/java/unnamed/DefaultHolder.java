package unnamed;

/**
 * Declares no members. ResourceHolder builds an anonymous subclass of it.
 */
public interface DefaultHolder {

}
