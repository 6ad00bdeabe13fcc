package unnamed;

/**
 * T appears in no member here. Subclasses bind it, as CollectionFieldDescriptor does.
 */
public interface NamedField<T> {
	/**
	 * Returns the name of this field.
	 */
	String getName();
}
