// Stands in for the Bukkit server API: marks the methods that the Console calls with an event.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler{
}
