/*
 * Renders a signals-board SVG by scanning its elements for custom art fields and filling each one
 * from the device's signal values. The handlers cover text values, required-value highlights,
 * binary indicators, a rotating gauge needle, and horizontal and vertical bars, followed by
 * translation of marked texts. Every handler resolves the device afresh through getDeviceOpt,
 * which reads the device identifier from the Metadata element and looks it up in the shared model,
 * then reads the signal named by the element's own field. Each handler swallows its exceptions, so
 * a bad element stays as far as it got and the scan moves on.
 */
package Parking;

import art.client.models.Shared;
import art.library.model.devices.Device;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.signalsboard.SignalsBoard;
import art.library.model.devices.signalsboard.status.SignalStatus;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;
import com.kitfox.svg.animation.AnimationElement;

import java.text.DecimalFormat;
import java.util.Optional;

public class Group extends DeviceGraphicsRuntime
{

	public Group(Device device, SVGDiagram diagram)
	{
		super(device, diagram);
	}

	/**
	 * Executa a análise quando o modo é status.
	 * Depende dos sinais do dispositivo.
	 */
	public void status()
	{
		// Translation runs last, over whatever text the earlier handlers have written.
		getElementsContainingField("art.signal").stream().forEach(this::processSignal);
		getElementsContainingField("art.signal.required").stream().forEach(this::processRequiredSignal);
		getElementsContainingField("art.binary.signal").stream().forEach(this::processBinaryInout);
		getElementsContainingField("art.gauge").stream().forEach(this::processGauge);
		getElementsContainingField("art.horizontalbar.signal").stream().forEach(this::processHorizontalBar);
		getElementsContainingField("art.verticalbar.signal").stream().forEach(this::processVerticalBar);
		getElementsContainingField("art.translate").stream().forEach(this::translateTexts);
	}
	
	private void processVerticalBar(SVGElement element)
	{
		try
		{
			Optional<SignalsBoard> device = getDeviceOpt();
			// The bar is collapsed first, so it stays empty when there is no device or the value
			// is below the minimum.
			setAttribute(element, "y", 0.0);
			setAttribute(element, "height", 0.0);
			
			if(device.isPresent())
			{
				SignalStatus signal = device.get().getDeviceStatus().getSignal(getAttribute(element, "art.verticalbar.signal"));
				SVGElement topReference = getElement(getAttribute(element, "art.top.reference"));
				SVGElement bottomReference = getElement(getAttribute(element, "art.bottom.reference"));

				
				float signalValue = Float.valueOf(signal.value);
				float maxValue = topReference.getPresAbsolute("art.value").getFloatValue();
				float minValue = bottomReference.getPresAbsolute("art.value").getFloatValue();
				
				// A negative minimum shifts value, maximum and minimum up together: min -10, max
				// 30 and value 5 become 0, 40 and 15.
				if(minValue < 0.0f)
				{
					signalValue += (minValue*-1);
					maxValue += (minValue*-1);
					minValue = 0;
				}
				
				float topYCoord = topReference.getPresAbsolute("y").getFloatValue();
				float bottomYCoord = bottomReference.getPresAbsolute("y").getFloatValue();
				
				if(signalValue >= minValue) //must be at least the min
				{
					signalValue -= minValue;	//eliminate min value to start from 0
					float totalSteps = Math.abs(topYCoord - bottomYCoord);
					
					// Pixels per unit of the range. Top y 0, bottom y 100, min 0 and max 40 give
					// 2.5, so value 15 gives y 62.5 and height 37.5, and the bar grows upward
					// from the bottom reference.
					float stepValue = totalSteps / (maxValue - minValue);
					
					float newValue = signalValue*stepValue;
					
					float newYCoord = bottomYCoord - newValue;
					
					float newHeight =  Math.abs(newYCoord - bottomYCoord);
										
					setAttribute(element, "y", newYCoord);
					setAttribute(element, "height", newHeight);
				}
			}
			
			// An exception earlier in the method skips this redraw.
			update(element);
		}
		catch(Exception e){}
	}
	
	private void processHorizontalBar(SVGElement element)
	{
		try
		{
			Optional<SignalsBoard> device = getDeviceOpt();		
			setAttribute(element, "width", 0.0);

			if(device.isPresent())
			{
				SignalStatus signal = device.get().getDeviceStatus().getSignal(getAttribute(element, "art.horizontalbar.signal"));
				SVGElement rightReference = getElement(getAttribute(element, "art.right.reference"));
				SVGElement leftReference = getElement(getAttribute(element, "art.left.reference"));

				
				// Integer parsing means a decimal signal such as 12.5 throws and skips the redraw,
				// leaving the zero width unrendered.
				int signalValue = Integer.valueOf(signal.value);
				int maxValue = rightReference.getPresAbsolute("art.value").getIntValue();
				int minValue = leftReference.getPresAbsolute("art.value").getIntValue();
				
				int rightXCoord = rightReference.getPresAbsolute("x").getIntValue();
				// The left edge comes from the bar itself; the left reference only supplies the
				// minimum value.
				int leftXCoord = element.getPresAbsolute("x").getIntValue();
				
				
				if(signalValue >= minValue) //deve ser maior ou igual ao minimo
				{
					signalValue -= minValue;	//eliminar offset de modo que o visualizador comece desde 0
					float totalSteps = Math.abs(rightXCoord - leftXCoord);
					
					// totalSteps is a float, so the division is fractional: right x 200, left x
					// 50, min 0, max 100 and value 40 give 1.5 pixels per unit and a width of 60.
					float stepValue = totalSteps / (maxValue-minValue);
					
					// The scaled width is truncated toward zero.
					int newValue = (int)(signalValue*stepValue);
																
					setAttribute(element, "width", newValue);
				}
			}
			
			update(element);
		}
		catch(Exception e){}
	}

	private void processGauge(SVGElement element) {
		try {

			Optional<SignalsBoard> device = getDeviceOpt();

			// Without a device the needle keeps its previous transform and is not redrawn.
			if (!device.isPresent())
				return;

			// The needle sweeps 265 degrees, starting at 255.
			final int initAngle = 255;
			final int endAnggle = 520;
			float maxValue = element.getPresAbsolute("art.gauge.maxvalue").getFloatValue();
			float minValue = element.getPresAbsolute("art.gauge.minvalue").getFloatValue();
			
			float availableRange = Math.abs(initAngle - endAnggle);

			SignalStatus signal = device.get().getDeviceStatus().getSignal(getAttribute(element, "art.gauge"));

			float signalValue = Float.valueOf(signal.value);
			// An out-of-range value is drawn as zero, which puts the needle at the start angle.
			if (signalValue > (maxValue) || signalValue < minValue) //valor fora dos limites
				signalValue = 0.0f;

			SVGElement pivot_reference = getElement(getAttribute(element, "art.gauge.reference"));
			
			// The angle is scaled by maxValue alone, with minValue only bounding the accepted
			// range: max 100 and value 50 give 132.5, so the transform becomes rotate(387.5,cx,cy)
			// about the pivot's centre.
			float newAngle = (availableRange / (maxValue)) * signalValue;
			
			float cy = pivot_reference.getPresAbsolute("cy").getFloatValue();
			float cx = pivot_reference.getPresAbsolute("cx").getFloatValue();
			String transform = "rotate(%angle,%cx,%cy)".replace("%angle", String.valueOf(initAngle + newAngle)).replace("%cx", String.valueOf(cx))
					.replace("%cy", String.valueOf(cy));
			setAttribute(element, "transform", transform);
			
			update(element);
		} catch (Exception e)
		{}
	}
	
	private void processBinaryInout(SVGElement element)
	{
		try
		{
			String falseColor = "#808080",
					trueColor = "#ff5a00";

			//Elementos filhos desse

			SVGElement backgroundElement = element.getChild(0);

			SVGElement textElement = element.getChild(1);
			
	
			//Default
			setAttribute(backgroundElement, "fill", falseColor);
			// Grey with a question mark is what remains when no device is found.
			setText(textElement, "?");

			Optional<SignalsBoard> device = getDeviceOpt();
			
			if (device.isPresent())
			{
				SignalStatus signal = device.get().getDeviceStatus().getSignal(getAttribute(element, "art.binary.signal"));
				//Adapt true or false
				setAttribute(backgroundElement, "fill", "false".equals(signal.value) ? falseColor : trueColor);
				setText(textElement, "");
			}

			update(element);
		}
		catch(Exception e){}
	}

	private void processSignal(SVGElement element)
	{
		try
		{
			Optional<SignalsBoard> device = getDeviceOpt();
			
			if(!device.isPresent())
				setText(element, "");
			else
			{
				SignalStatus signal = device.get().getDeviceStatus().getSignal(getAttribute(element, "art.signal"));				
				String value = signal.value;
				
				// When an element carries both art.units and art.timestamp, only the units are
				// appended; a timestamp value is read as seconds.
				if(element.hasAttribute("art.units", AnimationElement.AT_AUTO))
					value += signal.units;
				else if(element.hasAttribute("art.timestamp", AnimationElement.AT_AUTO))
					value = getTimeddHHMMSS(Long.valueOf(value));
				
				setText(element, value);
			}
			update(element);
		}
		catch(Exception e){}
	}
	
	private void processRequiredSignal(SVGElement element)
	{
		try
		{
			Optional<SignalsBoard> device = getDeviceOpt();
			
			if(!device.isPresent())
				setText(element, "");
			else
			{
				SignalStatus signal = device.get().getDeviceStatus().getSignal(getAttribute(element, "art.signal.required"));				
				String value = signal.value;
				String requiredValue = getAttribute(element, "art.signal.required.value");
				// Green when the value equals the required string exactly, light grey otherwise; a
				// null value throws and skips the redraw.
				setAttribute(element, "fill", value.equals(requiredValue) ? "#34c734" : "#dddddd", 999);
			}
			update(element);
		}
		catch(Exception e){}
	}
	
	private void translateTexts(SVGElement element)
	{
		try
		{
			// Unlike the other handlers, no update call follows the text change.
			setText(element, Shared.getMessage(getText(element)));
		}
		catch(Exception e){}
	}

	private <T extends Device> Optional<T> getDeviceOpt()
	{
		Optional<T> deviceOpt = Optional.empty();

		try
		{
			// The Metadata lookup is repeated for every handled element; any failure, including a
			// null device that makes Optional.of throw, yields an empty result.
			SVGElement metadata = getElement("Metadata");
			String deviceIdentifier = getAttribute(metadata, "art.device");
			deviceOpt = Optional.of((T) Shared.model.modelDevices.getDevice(deviceIdentifier));
		} catch (Exception e)
		{
		}

		return deviceOpt;
	}
	
	private String getTimeddHHMMSS(long timestamp)
	{
		DecimalFormat format = new DecimalFormat("00");
		// The input is in seconds and is converted to milliseconds before being split; a negative
		// input gives an empty string.
		timestamp *= 1000;
		
		if(timestamp < 0)
			return "";
		
		
		long difference = timestamp;

		// Days and hours are computed but only minutes and seconds are printed: 3725 seconds
		// splits into 1 hour, 2 minutes and 5 seconds and prints 02:05.
		int dias = (int) (difference / (1000L * 60 * 60 * 24));

		int horas = (int) ((difference - (1000L * 60 * 60 * 24 * dias)) / (1000L * 60 * 60));

		int minutos = (int) ((difference - (1000L * 60 * 60 * 24 * dias) - (1000L * 60 * 60 * horas)) / (1000L * 60));

		int segundos = (int) ((difference - (1000L * 60 * 60 * 24 * dias) - (1000L * 60 * 60 * horas) - (1000L * 60 * minutos)) / 1000L);

		String result = "";
		
		result += format.format(minutos) + ":";
		result += format.format(segundos);

		return result.trim();
	}
}
