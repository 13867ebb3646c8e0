/*
 * Value type for a device record made of six optional strings and an optional Capabilities struct,
 * where null means absent. fieldsEqual, hashCode and toString walk the fields in the same fixed
 * order, and equals simply delegates to fieldsEqual. The copy constructor shares the strings and
 * builds a separate Capabilities object with its own flag array and property map.
 */
package device;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class DeviceInfo implements Serializable {

 /**
  * Compares field by field: two nulls count as equal, one null against a value returns false at
  * once, and two values are compared with equals, or with fieldsEqual for capabilities. For
  * example, serial null here and "A1" in that makes the result false even when every other field
  * matches.
  */
 public final boolean fieldsEqual(DeviceInfo that) {
    if (that == null) {
      return false;
    }
    boolean this_present_deviceClassMajor = (normalizedCanonicalName != null);
    boolean that_present_deviceClassMajor = true && (that.normalizedCanonicalName != null);
    if (this_present_deviceClassMajor || that_present_deviceClassMajor) {
      if (!(this_present_deviceClassMajor && that_present_deviceClassMajor)) {
        return false;
      }
      if (!normalizedCanonicalName.equals(that.normalizedCanonicalName)) {
        return false;
      }
    }

    boolean this_present_deviceClassMinor = (deviceKey != null);
    boolean that_present_deviceClassMinor = true && (that.deviceKey != null);
    if (this_present_deviceClassMinor || that_present_deviceClassMinor) {
      if (!(this_present_deviceClassMinor && that_present_deviceClassMinor)) {
        return false;
      }
      if (!deviceKey.equals(that.deviceKey)) {
        return false;
      }
    }

    boolean this_present_manufacturer = (registeredAt != null);
    boolean that_present_manufacturer = true && (that.registeredAt != null);
    if (this_present_manufacturer || that_present_manufacturer) {
      if (!(this_present_manufacturer && that_present_manufacturer)) {
        return false;
      }
      if (!registeredAt.equals(that.registeredAt)) {
        return false;
      }
    }

    boolean this_present_model = (serial != null);
    boolean that_present_model = true && (that.serial != null);
    if (this_present_model || that_present_model) {
      if (!(this_present_model && that_present_model)) {
        return false;
      }
      if (!serial.equals(that.serial)) {
        return false;
      }
    }

    boolean this_present_osMajor = (firmwareVersion != null);
    boolean that_present_osMajor = true && (that.firmwareVersion != null);
    if (this_present_osMajor || that_present_osMajor) {
      if (!(this_present_osMajor && that_present_osMajor)) {
        return false;
      }
      if (!firmwareVersion.equals(that.firmwareVersion)) {
        return false;
      }
    }

    boolean this_present_osMinor = (hardwareRevision != null);
    boolean that_present_osMinor = true && (that.hardwareRevision != null);
    if (this_present_osMinor || that_present_osMinor) {
      if (!(this_present_osMinor && that_present_osMinor)) {
        return false;
      }
      if (!hardwareRevision.equals(that.hardwareRevision)) {
        return false;
      }
    }

    boolean this_present_capabilities = (capabilities != null);
    boolean that_present_capabilities = true && (that.capabilities != null);
    if (this_present_capabilities || that_present_capabilities) {
      if (!(this_present_capabilities && that_present_capabilities)) {
        return false;
      }
      // Capabilities are compared with their own fieldsEqual rather than with equals.
      if (!capabilities.fieldsEqual(that.capabilities)) {
        return false;
      }
    }

    return true;
  }

  /**
   * All fields are public and default to null; a null string field is treated as absent by every
   * method in this class.
   */
  public String normalizedCanonicalName;
  public String deviceKey;
  public String registeredAt;
  public String serial;
  public String firmwareVersion;
  public String hardwareRevision;
  /**
   * summary of capabilities
   */
  public Capabilities capabilities;

  /**
   * Ids run 1 to 7 in declaration order, type 11 for the six strings and 12 for capabilities; the
   * descriptor names differ from the field names they line up with.
   */
  public static final protocol.FieldHeader DEVICE_CLASS_MAJOR_DESC = new protocol.FieldHeader((byte) 11, (short) 1);
  public static final protocol.FieldHeader DEVICE_CLASS_MINOR_DESC = new protocol.FieldHeader((byte) 11, (short) 2);
  public static final protocol.FieldHeader MANUFACTURER_DESC = new protocol.FieldHeader((byte) 11, (short) 3);
  public static final protocol.FieldHeader MODEL_DESC = new protocol.FieldHeader((byte) 11, (short) 4);
  public static final protocol.FieldHeader OS_MAJOR_DESC = new protocol.FieldHeader((byte) 11, (short) 5);
  public static final protocol.FieldHeader OS_MINOR_DESC = new protocol.FieldHeader((byte) 11, (short) 6);
  public static final protocol.FieldHeader CAPABILITIES_DESC = new protocol.FieldHeader((byte) 12, (short) 7);
  public DeviceInfo() { }

  /**
   * Copies only non-null fields, so the rest keep their default of null; strings are shared, which
   * is enough since a String cannot change. Passing null for other throws NullPointerException on
   * the first access.
   */
  public DeviceInfo(DeviceInfo other) {
    if (other.normalizedCanonicalName != null) { normalizedCanonicalName = other.normalizedCanonicalName; }
    if (other.deviceKey != null) { deviceKey = other.deviceKey; }
    if (other.registeredAt != null) { registeredAt = other.registeredAt; }
    if (other.serial != null) { serial = other.serial; }
    if (other.firmwareVersion != null) { firmwareVersion = other.firmwareVersion; }
    if (other.hardwareRevision != null) { hardwareRevision = other.hardwareRevision; }
    if (other.capabilities != null) {
      // deep copy of the capabilities struct
      Capabilities source = other.capabilities;
      Capabilities copy = new Capabilities(0);
      // The copy gets a fresh one-element flag array, filled from the source's flags by arraycopy,
      // so changing a flag later on one object does not affect the other.
      boolean[] isset = copy.isset = new boolean[1];
      boolean[] sourceIsset = source.isset;
      System.arraycopy(sourceIsset, 0, isset, 0, sourceIsset.length);
      copy.value = source.value;
      // A null properties map stays null in the copy; otherwise every entry goes into a new
      // HashMap, and each key and value is cast to String, so a non-String entry throws
      // ClassCastException here.
      if (source.properties != null) {
        HashMap map = new HashMap<>();
        for (Object item : source.properties.entrySet()) {
          Map.Entry entry = (Map.Entry) item;
          map.put((String) entry.getKey(), (String) entry.getValue());
        }
        copy.properties = map;
      }
      this.capabilities = copy;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    // Any DeviceInfo, this object included, goes through fieldsEqual; other types and null give
    // false.
    if (obj instanceof DeviceInfo) {
      return fieldsEqual((DeviceInfo)obj);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // For each field, in the same order as fieldsEqual, the presence flag is passed to d and, only
    // when the field is non-null, its value to c; the result is read from b after the last field.
    androidx.work.s_2 hcb = new androidx.work.s_2(1);
    boolean present_deviceClassMajor = (normalizedCanonicalName != null);
    hcb.d(present_deviceClassMajor);
    if (present_deviceClassMajor) {
      hcb.c(normalizedCanonicalName);
    }

    boolean present_deviceClassMinor = (deviceKey != null);
    hcb.d(present_deviceClassMinor);
    if (present_deviceClassMinor) {
      hcb.c(deviceKey);
    }

    boolean present_manufacturer = (registeredAt != null);
    hcb.d(present_manufacturer);
    if (present_manufacturer) {
      hcb.c(registeredAt);
    }

    boolean present_model = (serial != null);
    hcb.d(present_model);
    if (present_model) {
      hcb.c(serial);
    }

    boolean present_osMajor = (firmwareVersion != null);
    hcb.d(present_osMajor);
    if (present_osMajor) {
      hcb.c(firmwareVersion);
    }

    boolean present_osMinor = (hardwareRevision != null);
    hcb.d(present_osMinor);
    if (present_osMinor) {
      hcb.c(hardwareRevision);
    }

    boolean present_capabilities = (capabilities != null);
    hcb.d(present_capabilities);
    if (present_capabilities) {
      hcb.c(capabilities);
    }

    return hcb.b;
  }

  @Override
  public final String toString() {
    // The labels written here, such as ExtendedInfo, deviceClassMajor and OSMinor, are fixed text
    // and not the field names, so output reads like ExtendedInfo(deviceClassMajor:null,
    // deviceClassMinor:k1, ...).
    StringBuffer sb = new StringBuffer("ExtendedInfo(");
    sb.append("deviceClassMajor:");
    if (this.normalizedCanonicalName == null) {
      sb.append("null");
    } else {
      sb.append(this.normalizedCanonicalName);
    }
    sb.append(", ");
    sb.append("deviceClassMinor:");
    if (this.deviceKey == null) {
      sb.append("null");
    } else {
      sb.append(this.deviceKey);
    }
    sb.append(", ");
    sb.append("manufacturer:");
    if (this.registeredAt == null) {
      sb.append("null");
    } else {
      sb.append(this.registeredAt);
    }
    sb.append(", ");
    sb.append("model:");
    if (this.serial == null) {
      sb.append("null");
    } else {
      sb.append(this.serial);
    }
    sb.append(", ");
    sb.append("OSMajor:");
    if (this.firmwareVersion == null) {
      sb.append("null");
    } else {
      sb.append(this.firmwareVersion);
    }
    sb.append(", ");
    sb.append("OSMinor:");
    if (this.hardwareRevision == null) {
      sb.append("null");
    } else {
      sb.append(this.hardwareRevision);
    }
    // Unlike the six strings, which print null when absent, capabilities is left out of the output
    // entirely when it is null.
    if (this.capabilities != null) {
      sb.append(", ");
      sb.append("capabilities:");
      if (this.capabilities == null) {
        sb.append("null");
      } else {
        sb.append(this.capabilities);
      }
    }
    sb.append(")");
    return sb.toString();
  }

}
