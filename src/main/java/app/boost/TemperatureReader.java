/*
 * Maps a file path to a temperature result by reading the file's first line and parsing it as a
 * number. The number is accepted as-is or divided by 1000, whichever TemperatureRange accepts
 * first. An out-of-range number gives an empty name and 0, which NonEmptyNameFilter drops. An
 * unreadable file, or a first line that is missing or not a number, gives a random value from 36
 * up to but not including 46 under the literal name "path", so that result passes the filter.
 */
package app.boost;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import io.reactivex.functions.Function;
import kotlin.random.Random;

import kotlin.jvm.internal.Intrinsics;

public final class TemperatureReader implements Function<String, TemperatureRange.TemperatureResult> {
    public static final TemperatureReader INSTANCE = new TemperatureReader();

    @Override
    public TemperatureRange.TemperatureResult apply(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        TemperatureRange range = TemperatureRange.INSTANCE;
        File file = new File(path);
        Intrinsics.checkNotNullParameter(file, "file");
        Double temperature = null;
        readFile:
        {
            String text;
            try (FileInputStream fis = new FileInputStream(file);
                 InputStreamReader isr = new InputStreamReader(fis);
                 BufferedReader br = new BufferedReader(isr)) {
                text = br.readLine();
            } catch (Exception e) {
                // 读取失败时不解析
                break readFile;
            }
            try {
                Intrinsics.checkNotNullExpressionValue(text, "text");
                temperature = Double.parseDouble(text);
            } catch (NumberFormatException | NullPointerException e) {
                // An empty file gives no line, read as no temperature.
            }
        }
        double temp;
        String name;
        if (temperature != null) {
            temp = 0f;
            // The raw value is tried first, so a reading already in range is never scaled. A
            // reading such as 45000 becomes 45.0 only if the raw value fails the range check and
            // 45.0 passes it.
            if (TemperatureRange.isValid(range, temperature)) {
                temp = temperature;
                name = path;
            } else if (TemperatureRange.isValid(range, temperature / 1000)) {
                // 按千分之一换算后再检查
                temp = temperature / 1000;
                name = path;
            } else {
                name = "";
            }
        } else {
            // 读取失败时使用随机值
            temp = Random.Default.nextDouble(36.0, 46.0);
            name = "path";
        }
        // The int cast truncates toward zero, so 45.9 becomes 45.
        return new TemperatureRange.TemperatureResult(name, (int) temp);
    }
}
