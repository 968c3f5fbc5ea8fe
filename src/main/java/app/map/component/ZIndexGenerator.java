package app.map.component;

import java.util.HashSet;
import java.util.Set;

/**
 * This class is used for generating z-index values.
 *
 * In order to avoid conflicts, values that are already used are skipped.
 */
public class ZIndexGenerator {
	public final float baseValue;
	public Set<Float> usedValues = new HashSet<>();

    public ZIndexGenerator(float baseValue) {
        this.baseValue = baseValue;
    }

	public float allocate(int layerIndex) {
		float value = baseValue + layerIndex;
		// At least 0.01 is always added before the check. Base 10, layer 2 gives 12.01, and a
		// second call for the same layer gives 12.02.
		do {
			value += 0.01f;
		}
		while (usedValues.contains(value));
		// Values are never released, so every call returns a value not returned before.
		usedValues.add(value);
		return value;
	}
}
