package app.boost;

import java.util.Arrays;
import java.util.List;

/**
 * The CPU thermal files tried in order, and the range a reading must fall in to count as degrees
 * Celsius.
 */
public final class TemperatureRange {
    public static final TemperatureRange INSTANCE = new TemperatureRange();

    public static final List<String> readings = Arrays.asList(
            "/sys/class/thermal/thermal_zone0/temp",
            "/sys/devices/virtual/thermal/thermal_zone0/temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/cpu_temp",
            "/sys/devices/system/cpu/cpu0/cpufreq/FakeShmoo_cpu_temp",
            "/sys/class/i2c-adapter/i2c-4/4-004c/temperature",
            "/sys/devices/platform/tegra-i2c.3/i2c-4/4-004c/temperature",
            "/sys/devices/platform/omap/omap_temp_sensor.0/temperature",
            "/sys/devices/platform/tegra_tmon/temp1_input",
            "/sys/kernel/debug/tegra_thermal/temp_tj",
            "/sys/devices/platform/s5p-tmu/temperature",
            "/sys/class/hwmon/hwmon0/device/temp1_input",
            "/sys/devices/platform/s5p-tmu/curr_temp");

    public static boolean isValid(TemperatureRange range, double temperature) {
        return temperature >= -30 && temperature <= 250;
    }

    /**
     * One reading: the file it came from ("" when out of range) and the whole degrees.
     */
    public static final class TemperatureResult {
        public final String path;
        public final int value;

        public TemperatureResult(String path, int value) {
            this.path = path;
            this.value = value;
        }
    }
}
