/*
 * Wraps a long value and the divisor used to convert its unit in an immutable value object.
 * Equality, hashing and the text form are all built from those two fields.
 */
package app.format.mapper;

public final class Mapper {

    public static final class MapperInput {

        public final long value;

        public final double unitConversionDivisor;

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MapperInput)) {
                return false;
            }
            MapperInput mapperInput = (MapperInput) obj;
            // Double.compare counts two NaN divisors as equal and 0.0 and -0.0 as different, which
            // keeps equals in step with Double.hashCode.
            return this.value == mapperInput.value && Double.compare(this.unitConversionDivisor, mapperInput.unitConversionDivisor) == 0;
        }

        public int hashCode() {
            // For value 2 and divisor 1.0 this is 2*31 + 1072693248 = 1072693310.
            return Double.hashCode(this.unitConversionDivisor) + (Long.hashCode(this.value) * 31);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("MapperInput(value=");
            builder.append(this.value);
            builder.append(", unitConversionDivisor=");
            return builder.append(this.unitConversionDivisor).append(')').toString();
        }

        public MapperInput(long value, double unitConversionDivisor) {
            this.value = value;
            this.unitConversionDivisor = unitConversionDivisor;
        }
    }
}
