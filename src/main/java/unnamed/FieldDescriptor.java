package unnamed;

import com.google.android.gms.internal.du;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * name and values never change after construction. Equality is the default identity, while
 * toString gives the name.
 */
public abstract class FieldDescriptor<T> implements NamedField<T> {
	/**
	 * The name of this field.
	 */
	private final String name;

	/**
	 * The names covered by this field.
	 */
	private final Set<String> values;

	/**
	 * The version of this field.
	 */
	private final int version;

	/**
	 * Constructs an instance with the given name and version. The {@link #values} for the
	 * newly constructed object will contain only this name.
	 *
	 * @param fieldName the name of this field
	 * @param version   the version of this field
	 */
	protected FieldDescriptor(String fieldName, int version) {
		this.name = (String) du.a(fieldName, "fieldName");
		// A one-element set that cannot be modified.
		this.values = Collections.singleton(fieldName);
		this.version = version;
	}

	/**
	 * Constructs an instance with the given name and values. The {@link #version} will be
	 * 4100000.
	 *
	 * @param fieldName the name of this field
	 * @param values    the names covered by this field
	 */
	protected FieldDescriptor(String fieldName, Collection<String> values) {
		this.name = (String) du.a(fieldName, "fieldName");
		// Copies values, so later changes to the passed collection do not show and duplicates
		// collapse. fieldName is not added unless values contains it.
		this.values = Collections.unmodifiableSet(new HashSet<String>(values));
		this.version = 4100000;
	}

	/** {@inheritDoc} */
	@Override
	public final String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
