package unnamed;

/**
 * A field whose value type must be comparable to itself. It adds no behaviour.
 */
public abstract class ComparableFieldDescriptor<T extends Comparable<T>> extends FieldDescriptor<T> {

    /**
     * Constructs an instance of this class with the given name and version.
     *
     * @param name    the name of this field
     * @param version the version of this field
     */
    protected ComparableFieldDescriptor(String name, int version) {
        super(name, version);
    }
}
