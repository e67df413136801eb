// Stands in for the Bukkit server API: a YAML file's values, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
	private final File file;
	private final Map<String, Object> values;

	public FileConfiguration(File file){
		this.file = file;
		try(Reader in = Files.newBufferedReader(file.toPath())){
			values = new Yaml().load(in);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public String getString(String path){
		Object value = values;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value){
		// The whole dotted path becomes one top-level key, unlike Bukkit, which nests it under
		// each section.
		values.put(path, value);
	}

	public void save(){
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer out = Files.newBufferedWriter(file.toPath())){
			new Yaml(options).dump(values, out);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
