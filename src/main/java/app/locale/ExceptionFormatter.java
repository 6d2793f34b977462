/*
 * Builds a short crash description for the uncaught-exception handler that Analytics installs. The
 * text is the exception's simple class name, then the chosen stack frame and file name, then the
 * full printed stack trace. The result is cut to maxLines lines.
 */
package app.locale;

import android.content.Context;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collection;

public class ExceptionFormatter extends O.k_2 
{
	/**
	 * Upper bound on the lines d returns; the header line counts toward it.
	 */
	protected int maxLines = 10;
	
	public ExceptionFormatter(Context context, Collection packages) {
		super(context, packages);
	}

	@Override
    public String a(String fileName, Throwable throwable)
    {
        StackTraceElement element = b(c(throwable));
        return d(c(throwable), element, fileName);
    }
		
	@Override
	protected String d(Throwable throwable, StackTraceElement stack, String fileName)
	{
		StringBuilder builder = new StringBuilder();
		builder.append(throwable.getClass().getSimpleName());
		
        if(stack != null)
	        builder.append(String.format(" (@%s:%s:%s)",stack.getClassName(),stack.getMethodName(),stack.getLineNumber()));
	    if(fileName != null)
	    	builder.append(String.format(" {%s}", fileName));
	    
	    StringWriter sw = new StringWriter();
	    PrintWriter pw = new PrintWriter(sw);
	    throwable.printStackTrace(pw);
	    String stackTrace = sw.toString();
	    // The trace goes after a newline and inside braces, so it begins on the second output
	    // line.
	    builder.append(String.format("\n{%s}", stackTrace));
		
		String[] allLines = builder.toString().split(System.getProperty("line.separator"));		
		// Example: a header plus a 30-line trace is cut to the header and the first nine trace
		// lines.
		if (allLines.length > maxLines) allLines = Arrays.copyOfRange(allLines, 0, maxLines);		
		return TextUtils.join(System.getProperty("line.separator"), allLines);		
	}	
}
