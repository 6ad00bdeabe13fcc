package unnamed;

/**
 * Declares no members and only names the type.
 */
public interface Sourced {

}
