/*
 * Builds mock devices for the entries of MOCK, each pairing a device class with a JSON file.
 * getMockedDevice first tries to deserialize that file into the class, and otherwise falls back to
 * a new instance made through the class's single-String constructor. Both steps swallow their
 * exceptions, so a missing file or a class without such a constructor raises no error.
 */
package Mocker;

import art.library.interop.serialization.Serialization;
import art.library.model.devices.Device;
import art.library.model.devices.colors.controller.M.M_Controller;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.Optional;

/**
 * Classe que converte o dispositivo padrão do ficheiro
 * em dispositivo da classe solicitada.
 */
public class DeviceFactory {
    public static enum MOCK
    {
        M_CONTROLLER(M_Controller.class, "data/Controller.json");
        private final Class clazz;
        private final String path;

        private MOCK(Class clazz, String path)
        {
            this.clazz = clazz;
            this.path = path;
        }

        public String getPath()
        {
            return path;
        }

        public Class getMockedClass()
        {
            return clazz;
        }
    }

    public static <T extends Device> T getMockedDevice(MOCK mocked)
    {
        Optional<T> opt = getMockedDeviceOpt(mocked.getPath(), mocked.getMockedClass());
        // orElse evaluates its argument before checking the optional, so a fallback instance is
        // constructed on every call; if both the file and the constructor fail, the result is
        // null.
        return opt.orElse(getNewDeviceInstance(mocked.getMockedClass()));
    }

    private static <T extends Device> T getNewDeviceInstance(Class clazz)
    {
        T output = null;
        try
        {
            // Requires a public constructor taking one String; the name passed is always Mock.
            Constructor ctor = clazz.getConstructor(String.class);
            output = (T)ctor.newInstance("Mock");
        }
        catch (Exception ex)
        {
        }
        return output;
    }

    private static <T extends Device> Optional<T> getMockedDeviceOpt(String path, Class clazz)
    {
        Optional<T> output = Optional.empty();
        try
        {
            // The path is resolved against the working directory; a missing or malformed file
            // leaves the result empty.
            output = Optional.of(Serialization.deserialize(clazz, Files.readAllBytes(new File(path).toPath())));
        }
        catch (Exception e)
        {
        }
        return output;
    }
}
