package unnamed;

import java.util.Collection;

/**
 * A field whose value is a collection of T. The version comes from the caller.
 */
public abstract class CollectionFieldDescriptor<T> extends FieldDescriptor<Collection<T>> {

	/**
	 * Constructs an instance of this class with the given name and version.
	 *
	 * @param name    the name of this field
	 * @param version the version of this field
	 */
	protected CollectionFieldDescriptor(String name, int version) {
		super(name, version);
	}
}
