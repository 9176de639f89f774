// Replaces JourneyMap's client API marker (journeymap.client.api.ClientPlugin) that the host looks for.
package journeymap.client.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClientPlugin
{
}
